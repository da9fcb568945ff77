package com.bralefen.selnonia.features.applock.domain

/**
 * Three-state biometric capability. Distinguishes "the device has no sensor" from
 * "a sensor exists but nothing is enrolled yet".
 */
enum class BiometricCapability { NONE, NOT_ENROLLED, AVAILABLE }
