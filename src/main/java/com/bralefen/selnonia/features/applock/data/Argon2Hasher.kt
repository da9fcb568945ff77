package com.bralefen.selnonia.features.applock.data

import org.bouncycastle.crypto.generators.Argon2BytesGenerator
import org.bouncycastle.crypto.params.Argon2Parameters
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * Argon2id PIN hasher — pure Kotlin/JVM implementation via BouncyCastle.
 *
 * **Algorithm parameters**:
 *  - Variant    : Argon2id (type 2 in BouncyCastle)
 *  - Memory     : 65 536 KB (64 MB)
 *  - Iterations : 3 (time cost)
 *  - Parallelism: 1
 *  - SALT_LENGTH: 16 bytes
 *  - HASH_LENGTH: 32 bytes
 *
 * Stateless singleton — all state is in the parameters. Concurrency-safe.
 */
object Argon2Hasher {

    /** Length of the cryptographically random salt in bytes. */
    const val SALT_LENGTH: Int = 16

    /** Length of the derived hash output in bytes. */
    const val HASH_LENGTH: Int = 32

    /**
     * Changing any of these parameters changes every derived hash, so existing stored PIN hashes
     * would no longer verify.
     */
    private const val ITERATIONS: Int = 3
    /**
     * Each hash call allocates this much memory, so concurrent calls multiply it.
     */
    private const val MEMORY_KB: Int = 65_536
    private const val PARALLELISM: Int = 1

    /**
     * Generates a new cryptographically random salt of [SALT_LENGTH] bytes.
     */
    fun newSalt(): ByteArray = ByteArray(SALT_LENGTH).also { SecureRandom().nextBytes(it) }

    /**
     * Hashes [pin] with [salt] using Argon2id.
     *
     * @param pin  the PIN to hash.
     * @param salt [SALT_LENGTH]-byte random salt (use [newSalt] to generate).
     * @return     [HASH_LENGTH]-byte derived hash.
     */
    fun hash(pin: String, salt: ByteArray): ByteArray {
        // Pinned to version 1.3. Another version derives different bytes for the same input.
        val params = Argon2Parameters.Builder(Argon2Parameters.ARGON2_id)
            .withVersion(Argon2Parameters.ARGON2_VERSION_13)
            .withIterations(ITERATIONS)
            .withMemoryAsKB(MEMORY_KB)
            .withParallelism(PARALLELISM)
            .withSalt(salt)
            .build()
        // A fresh generator per call keeps the object free of shared mutable state.
        val generator = Argon2BytesGenerator().apply { init(params) }
        val output = ByteArray(HASH_LENGTH)
        // The PIN is hashed as its UTF-8 bytes.
        generator.generateBytes(pin.encodeToByteArray(), output)
        return output
    }

    /**
     * Constant-time verification of [pin] against [expectedHash] with [salt].
     *
     * Uses [MessageDigest.isEqual] for the final comparison to avoid timing leaks.
     */
    fun verify(pin: String, salt: ByteArray, expectedHash: ByteArray): Boolean =
        MessageDigest.isEqual(hash(pin, salt), expectedHash)
}
