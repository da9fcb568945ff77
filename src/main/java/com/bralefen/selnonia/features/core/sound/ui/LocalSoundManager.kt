package com.bralefen.selnonia.features.core.sound.ui

import androidx.compose.runtime.staticCompositionLocalOf
import com.bralefen.selnonia.features.core.sound.domain.SoundManager

/** The app's one [SoundManager], provided by App. */
val LocalSoundManager = staticCompositionLocalOf<SoundManager> { error("No SoundManager provided") }
