package com.bralefen.selnonia.features.applock.data

/** Unknown OS: everything unavailable, loads null, never throws. */
object UnavailableSecretStore : OsSecretStore {
    override val isAvailable: Boolean get() = false

    /**
     * Dropping the data makes setPin's read-back get null and throw.
     */
    override fun store(bytes: ByteArray) {}

    override fun load(): ByteArray? = null

    override fun delete() {}
}
