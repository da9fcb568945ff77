package com.bralefen.selnonia.features.core.sound.domain

import com.bralefen.selnonia.features.core.settings.domain.ISettingsStore
import com.bralefen.selnonia.features.core.sound.domain.model.SoundEffect
import io.github.aakira.napier.Napier
import java.util.concurrent.Executors
import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioSystem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Plays the app's sound effects as tones generated on the fly, when sounds are switched on. The
 * on/off choice is kept in settings. Without an audio device nothing plays and nothing fails.
 */
class SoundManager(private val settingsStore: ISettingsStore) {
    private val _enabled = MutableStateFlow(false)
    val enabled: StateFlow<Boolean> = _enabled.asStateFlow()

    private val player = Executors.newSingleThreadExecutor { r -> Thread(r, "sound").apply { isDaemon = true } }
    /** Tones made so far; only the single player thread reads and fills it. */
    private val tones = HashMap<SoundEffect, ByteArray>()

    /** Reads the kept on/off choice. */
    fun init() {
        _enabled.value = settingsStore.getBoolean(KEY_SOUND_ENABLED, false)
    }

    fun setEnabled(enabled: Boolean) {
        settingsStore.putBoolean(KEY_SOUND_ENABLED, enabled)
        _enabled.value = enabled
    }

    fun play(effect: SoundEffect) {
        if (!_enabled.value) return
        player.execute {
            try {
                val pcm = tones.getOrPut(effect) { tone(effect) }
                AudioSystem.getSourceDataLine(FORMAT).use { line ->
                    line.open(FORMAT)
                    line.start()
                    line.write(pcm, 0, pcm.size)
                    line.drain()
                }
            } catch (e: Exception) {
                // No audio device (or it is busy): sounds are a nicety, so stay silent.
                Napier.d("sound unavailable: ${e.message}", tag = "sound")
            }
        }
    }

    private fun tone(effect: SoundEffect): ByteArray {
        val samples = SAMPLE_RATE * effect.durationMs / 1000
        val period = SAMPLE_RATE.toDouble() / effect.frequencyHz
        return ByteArray(samples) { i ->
            // A square wave fading out over the tone's length, so it ends without a click.
            val level = (VOLUME * (samples - i) / samples).toInt()
            (if ((i % period) < period / 2) level else -level).toByte()
        }
    }

    companion object {
        const val KEY_SOUND_ENABLED = "sound_enabled"
        private const val SAMPLE_RATE = 22050
        private const val VOLUME = 40
        private val FORMAT = AudioFormat(SAMPLE_RATE.toFloat(), 8, 1, true, false)
    }
}
