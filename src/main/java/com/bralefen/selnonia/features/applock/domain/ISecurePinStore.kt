package com.bralefen.selnonia.features.applock.domain

/**
 * Domain contract for PIN secret storage.
 */
interface ISecurePinStore {
    /** True when a PIN is currently stored. */
    fun hasPin(): Boolean

    /** Stores the PIN. */
    suspend fun setPin(pin: String)

    /** Compares against the stored PIN. A clean mismatch is Mismatch; a store
     *  that cannot verify is Unavailable. */
    suspend fun verifyPin(pin: String): PinVerifyResult

    /** Clears the stored PIN. */
    fun clearPin()

    /** True when this store can be used on the current device. */
    fun isSupported(): Boolean
}
