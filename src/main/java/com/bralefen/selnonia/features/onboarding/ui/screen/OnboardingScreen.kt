/*
 * Hosts the onboarding flow. A saved page index picks which page AnimatedContent shows, and a
 * bottom bar only ever moves that index forward. The sound manager from composition is switched on
 * by the first page and plays the navigation tone. Leaving the flow happens only through the two
 * callbacks, skip and the trial CTA, and nothing here finishes onboarding by itself.
 */
package com.bralefen.selnonia.features.onboarding.ui.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bralefen.selnonia.features.core.sound.domain.model.SoundEffect
import com.bralefen.selnonia.features.core.sound.ui.LocalSoundManager
import com.bralefen.selnonia.features.onboarding.ui.components.OnboardingBackground

/** Press start, concept, powers, trial. */
private const val PAGE_COUNT = 4

/**
 * Onboarding pages over the starfield. The arrow steps to the next page, skip goes straight to the
 * timeline and the trial page's CTA opens the first entry; the caller marks onboarding as done.
 */
@Composable
fun OnboardingScreenRoot(
    onNavigateToTimeline: () -> Unit,
    onNavigateToFirstEntry: () -> Unit,
    reduceMotion: Boolean = false,
    disableIcons: Boolean = false,
) {
    val soundManager = LocalSoundManager.current
    // The enabled flag is collected as state. After setEnabled(true), this recomposes and the
    // first page's sound button turns disabled.
    val soundsEnabled by soundManager.enabled.collectAsState()
    // rememberSaveable keeps the page index across configuration changes and recreation of saved
    // state, so the user is not sent back to page 0.
    var page by rememberSaveable { mutableIntStateOf(0) }

    OnboardingBackground(reduceMotion = reduceMotion) {
        Column {
            // weight(1f) gives the pages all the height the bottom bar leaves free, so the bar
            // stays at the bottom. With reduceMotion, pages swap at once with no fade.
            AnimatedContent(
                targetState = page,
                modifier = Modifier.weight(1f),
                transitionSpec = {
                    if (reduceMotion) EnterTransition.None togetherWith ExitTransition.None
                    else fadeIn() togetherWith fadeOut()
                },
                label = "onboarding_page",
            ) { current ->
                when (current) {
                    // Indices 0 to 2 map to the first three pages, and any other value falls to
                    // the trial page through else. PAGE_COUNT and this when must change together.
                    0 -> PressStartScreen(
                        disableIcons = disableIcons,
                        onEnableSounds = {
                            // Switched on first, so the START tone already plays.
                            soundManager.setEnabled(true)
                            soundManager.play(SoundEffect.START)
                        },
                        soundsEnabled = soundsEnabled,
                    )
                    1 -> ConceptScreen(disableIcons = disableIcons)
                    2 -> PowersScreen(disableIcons = disableIcons)
                    else -> TrialScreen(disableIcons = disableIcons, onStart = onNavigateToFirstEntry)
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Skip appears on every page, including the last one, and calls
                // onNavigateToTimeline without playing a sound.
                TextButton(onClick = onNavigateToTimeline) { OnboardingSkipButtonContent() }
                Spacer(Modifier.weight(1f))
                // The last page moves on only through its CTA or skip.
                if (page < PAGE_COUNT - 1) {
                    // The NAVIGATE tone is requested before page is increased. Nothing here lowers
                    // page, so there is no way back to an earlier page.
                    TextButton(onClick = {
                        soundManager.play(SoundEffect.NAVIGATE)
                        page++
                    }) { OnboardingArrowButtonContent() }
                }
            }
        }
    }
}
