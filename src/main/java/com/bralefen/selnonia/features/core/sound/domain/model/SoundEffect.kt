package com.bralefen.selnonia.features.core.sound.domain.model

/** The app's sound effects, each a short square-wave tone: frequency in Hz and length in ms. */
enum class SoundEffect(val frequencyHz: Int, val durationMs: Int) {
    TAP(880, 40),
    NAVIGATE(660, 70),
    START(523, 180),
    SAVE_CHECKPOINT(988, 140),
}
