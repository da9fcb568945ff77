package com.bralefen.selnonia.features.applock.data

/** Test stand-in for the OS secret store: keeps the blob in memory, shared across restarts. */
class InMemorySecretStore : OsSecretStore {
    private var blob: ByteArray? = null

    override val isAvailable: Boolean = true

    override fun store(bytes: ByteArray) {
        blob = bytes.copyOf()
    }

    override fun load(): ByteArray? = blob?.copyOf()

    override fun delete() {
        blob = null
    }
}
