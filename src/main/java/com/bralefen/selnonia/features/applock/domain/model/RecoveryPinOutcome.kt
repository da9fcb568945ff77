package com.bralefen.selnonia.features.applock.domain.model

/**
 * Outcome of setting a new PIN after recovery.
 */
enum class RecoveryPinOutcome { PinSet, KeystoreDisabled }
