package com.bralefen.selnonia.features.applock.domain

/**
 * The three possible outcomes of comparing an entered PIN against the stored secret:
 * a [Match], a clean [Mismatch], or [Unavailable] when the store cannot verify.
 */
enum class PinVerifyResult { Match, Mismatch, Unavailable }
