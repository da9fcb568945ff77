package com.bralefen.selnonia.features.applock.data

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
