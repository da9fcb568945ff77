package com.bralefen.selnonia.features.applock.data

import java.util.Base64

/**
 * [OsSecretStore] implementation for JVM Linux — wraps the libsecret CLI
 * `secret-tool`.
 *
 * Each operation spawns a `secret-tool` process via [runProcess].
 * Secrets are Base64-encoded for storage (libsecret holds text strings).
 *
 * Invoked commands:
 * - Store: `secret-tool store --label="Retro Journal App-Lock" service <SERVICE> account <ACCOUNT>`
 * - Load:  `secret-tool lookup service <SERVICE> account <ACCOUNT>`
 * - Delete: `secret-tool clear service <SERVICE> account <ACCOUNT>`
 *
 * [isAvailable] is checked once, on first access: if a `secret-tool lookup`
 * process can be run and reports no error, the tool is available.
 */
class LinuxSecretToolSecretStore : OsSecretStore {

    private companion object {
        const val SECRET_TOOL = "secret-tool"
        const val LABEL = "Retro Journal App-Lock"

        /** Probe account used only to detect whether secret-tool is available. */
        const val PROBE = "__applock_probe__"
    }

    /**
     * lazy: the probe runs once per instance. Installing or removing secret-tool afterwards goes
     * unnoticed.
     */
    override val isAvailable: Boolean by lazy {
        // Any exit code means the tool is installed; null means the process
        // could not be started (binary missing). A message on stderr means no
        // Secret Service answered (no D-Bus session or keyring).
        runProcess(
            listOf(SECRET_TOOL, "lookup", "service", "com.example.selnonia", "account", PROBE),
        )?.stderr?.isBlank() == true
    }

    override fun store(bytes: ByteArray) {
        // Base64 turns arbitrary bytes into text, so 3 bytes become 4 characters.
        val b64 = Base64.getEncoder().encodeToString(bytes)
        // The secret is passed via stdin rather than on the command line.
        runProcess(
            listOf(
                SECRET_TOOL, "store",
                "--label=$LABEL",
                "service", "com.example.selnonia",
                "account", OS_SECRET_ACCOUNT,
            ),
            b64.encodeToByteArray(),
        )
    }

    override fun load(): ByteArray? {
        val result = runProcess(
            listOf(SECRET_TOOL, "lookup", "service", "com.example.selnonia", "account", OS_SECRET_ACCOUNT),
        ) ?: return null
        // A non-zero exit, as when no entry matches, is reported as no secret.
        if (result.exitCode != 0) return null
        // Trimming drops any trailing newline printed after the value.
        val b64 = result.stdout.decodeToString().trim()
        if (b64.isEmpty()) return null
        // Content that is not valid Base64 returns null instead of throwing, the same as a missing
        // secret.
        return try {
            Base64.getDecoder().decode(b64)
        } catch (_: IllegalArgumentException) {
            null
        }
    }

    /**
     * The result is not checked, so clearing an absent entry is treated like success.
     */
    override fun delete() {
        runProcess(
            listOf(SECRET_TOOL, "clear", "service", "com.example.selnonia", "account", OS_SECRET_ACCOUNT),
        )
    }
}
