package com.bralefen.selnonia.features.applock.data

import java.util.Base64

/**
 * macOS Keychain via the built-in `security` CLI. The blob is stored
 * Base64-encoded as the generic-password value (the CLI takes text, not raw
 * bytes). `-U` upserts. `isAvailable` probes `security help` once: if the
 * binary cannot run at all, the store reports itself unavailable.
 */
class MacKeychainSecretStore : OsSecretStore {
    /**
     * Runs the probe once per instance. Any exit code counts as available; only a failure to start
     * or read the process gives false.
     */
    private val available: Boolean by lazy { runProcess(listOf(SECURITY, "help")) != null }

    override val isAvailable: Boolean get() = available

    override fun store(bytes: ByteArray) {
        val encoded = Base64.getEncoder().encodeToString(bytes)
        // The exit code is ignored. A failed write shows up only when the caller reads the value
        // back through load.
        runProcess(
            listOf(
                SECURITY, "add-generic-password",
                "-a", OS_SECRET_ACCOUNT,
                "-s", OS_SECRET_SERVICE,
                "-U", "-w", encoded,
            ),
        )
    }

    override fun load(): ByteArray? {
        val result = runProcess(
            listOf(
                SECURITY, "find-generic-password",
                "-a", OS_SECRET_ACCOUNT,
                "-s", OS_SECRET_SERVICE, "-w",
            ),
        ) ?: return null
        // A non-zero exit, such as when no matching item exists, returns null instead of parsing
        // partial output.
        if (result.exitCode != 0) return null
        // Trimming removes the line break the CLI prints after the value.
        val encoded = result.stdout.decodeToString().trim()
        if (encoded.isEmpty()) return null
        return try {
            Base64.getDecoder().decode(encoded)
        } catch (_: IllegalArgumentException) {
            // A value that is not valid Base64 is treated the same as a missing one.
            null
        }
    }

    override fun delete() {
        runProcess(
            listOf(
                SECURITY, "delete-generic-password",
                "-a", OS_SECRET_ACCOUNT, "-s", OS_SECRET_SERVICE,
            ),
        )
    }

    private companion object {
        const val SECURITY = "security"
    }
}
