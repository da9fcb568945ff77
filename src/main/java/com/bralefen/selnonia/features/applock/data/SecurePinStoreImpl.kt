package com.bralefen.selnonia.features.applock.data

import com.bralefen.selnonia.features.applock.domain.ISecurePinStore
import com.bralefen.selnonia.features.applock.domain.PinVerifyResult
import com.bralefen.selnonia.features.core.settings.domain.ISettingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * macOS / Windows / Linux [ISecurePinStore].
 *
 * Stores `salt(16) || hash(pin, salt)(32)` — 48 bytes — as one opaque
 * blob in the OS secret store via [OsSecretStore]. The raw PIN is never
 * persisted anywhere: only the verifier lives at rest.
 *
 * Verification goes through [Argon2Hasher.verify]. A write that cannot be
 * read back makes [setPin] throw; any read/parse failure is
 * [PinVerifyResult.Unavailable], distinct from `Mismatch`.
 */
class SecurePinStoreImpl(
    private val settingsStore: ISettingsStore,
    private val secretStore: OsSecretStore,
) : ISecurePinStore {
    /**
     * The default picks the store from the running OS name.
     */
    constructor(settingsStore: ISettingsStore) : this(settingsStore, resolveOsSecretStore())

    override fun isSupported(): Boolean = secretStore.isAvailable

    override suspend fun setPin(pin: String) {
        withContext(Dispatchers.IO) {
            val salt = Argon2Hasher.newSalt()
            val hash = Argon2Hasher.hash(pin, salt)
            // Salt first, then hash: 16 + 32 = 48 bytes. verifyPin splits the blob at offset 16.
            val blob = salt + hash
            secretStore.store(blob)
            // Confirm the write actually persisted: a keyring/keychain
            // anomaly must fail here rather than enable a lock that can
            // never be satisfied.
            val readBack = secretStore.load()
            // Any difference fails, including an older record the write did not replace.
            if (readBack == null || !readBack.contentEquals(blob)) {
                throw IllegalStateException("App-Lock PIN could not be persisted to the OS keystore")
            }
            // The flag is set only after the read-back matches, so a throw leaves hasPin
            // unchanged.
            settingsStore.putBoolean(KEY_PIN_PRESENT, true)
        }
    }

    override suspend fun verifyPin(pin: String): PinVerifyResult =
        withContext(Dispatchers.IO) {
            // An unsupported store reports Unavailable, not Mismatch, so a wrong PIN stays
            // distinguishable from a broken store.
            if (!isSupported()) return@withContext PinVerifyResult.Unavailable
            try {
                val blob = secretStore.load() ?: return@withContext PinVerifyResult.Unavailable
                // 16-byte salt followed by the 32-byte hash
                if (blob.size != 48) {
                    return@withContext PinVerifyResult.Unavailable
                }
                val salt = blob.copyOfRange(0, Argon2Hasher.SALT_LENGTH)
                // Bytes 16 to 47 hold the hash.
                val expectedHash = blob.copyOfRange(Argon2Hasher.SALT_LENGTH, blob.size)
                if (Argon2Hasher.verify(pin, salt, expectedHash)) {
                    PinVerifyResult.Match
                } else {
                    PinVerifyResult.Mismatch
                }
            } catch (_: Exception) {
                // Exceptions from loading or hashing all map to Unavailable.
                PinVerifyResult.Unavailable
            }
        }

    /**
     * Reads only the settings flag. It can be true while load fails, and verifyPin then returns
     * Unavailable.
     */
    override fun hasPin(): Boolean = settingsStore.getBoolean(KEY_PIN_PRESENT, false)

    override fun clearPin() {
        // The secret is deleted before the flag is cleared.
        secretStore.delete()
        settingsStore.remove(KEY_PIN_PRESENT)
    }

    private companion object {
        const val KEY_PIN_PRESENT = "applock_pin_present"
    }
}
