package com.bralefen.selnonia.features.applock.data

import java.io.IOException
import java.util.Locale

/**
 * OS-backed persistent secret store for the App-Lock credential.
 *
 * Holds an opaque, binary blob (`salt(16) || hash(pin, salt)(32)` =
 * 48 bytes) — never the PIN itself. Failures surface as `null`/no-op.
 */
interface OsSecretStore {
    /** True if this platform's store is usable. */
    val isAvailable: Boolean

    /** Overwrite any existing record. Caller verifies via [load]. */
    fun store(bytes: ByteArray)

    /** The stored blob, or `null` if none exists / it cannot be read. */
    fun load(): ByteArray?

    /** No-op if absent. */
    fun delete()
}

const val OS_SECRET_SERVICE = "com.bralefen.selnonia"

const val OS_SECRET_ACCOUNT = "applock_pin"

/** Selects the store for the running OS. Unknown OS → Unavailable
 *  (fail-closed by construction: no availability → no App-Lock). */
fun resolveOsSecretStore(osName: String = System.getProperty("os.name", "")): OsSecretStore =
    when {
        // Matching is case-insensitive. An empty or unrecognised name falls through to
        // UnavailableSecretStore.
        osName.lowercase().contains("mac") -> MacKeychainSecretStore()
        osName.lowercase().contains("win") -> WinDpapiSecretStore()
        osName.lowercase().let { "nux" in it || "nix" in it || "aix" in it } -> LinuxSecretToolSecretStore()
        else -> UnavailableSecretStore
    }

/** Failure-safe process runner. `null` if the process cannot be started,
 *  its streams fail, or it is not permitted. stdout and stderr are read
 *  separately and never merged, so the secret on stdout never mixes with
 *  stderr. */
fun runProcess(command: List<String>, stdin: ByteArray? = null): ProcResult? =
    try {
        val proc = ProcessBuilder(command).start()
        // Closing stdin when there is no input gives the child end-of-file, so it cannot block
        // waiting for input.
        if (stdin != null) proc.outputStream.use { it.write(stdin) } else proc.outputStream.close()
        val out = proc.inputStream.readBytes()
        val err = proc.errorStream.readBytes().decodeToString()
        // waitFor runs only after both streams reach end-of-file. A non-zero exit still returns a
        // result; only start or stream failures return null.
        ProcResult(proc.waitFor(), out, err)
    } catch (_: IOException) {
        null
    } catch (_: SecurityException) {
        null
    }
