/*
 * Shows the page that comes first in the flow: a headline, a body text and one outlined button.
 * The screen holds no state of its own. A tap only calls onEnableSounds, and the button's state
 * depends wholly on the soundsEnabled value the caller passes back in after that call.
 */
package com.bralefen.selnonia.features.onboarding.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bralefen.selnonia.ui.components.PixelSoundOn
import org.jetbrains.compose.resources.stringResource
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.onboarding_enable_sounds
import selnonia.composeapp.generated.resources.onboarding_press_start_body
import selnonia.composeapp.generated.resources.onboarding_press_start_title

/**
 * First onboarding page: the title and the offer to switch sounds on. The button stays disabled
 * once [soundsEnabled] is true.
 */
@Composable
fun PressStartScreen(
    disableIcons: Boolean = false,
    onEnableSounds: () -> Unit,
    soundsEnabled: Boolean = false,
) {
    // Full size with centred arrangement and 32 dp padding, like the other onboarding pages.
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The headline uses headlineLarge in the primary colour, while the later pages' headlines
        // use headlineMedium in onBackground.
        Text(
            text = stringResource(Res.string.onboarding_press_start_title),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.headlineLarge,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(Res.string.onboarding_press_start_body),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
        // A 32 dp gap, larger than the 16 dp above it, sets the button apart from the text.
        Spacer(Modifier.height(32.dp))
        // Once the caller reports sounds on, a second tap cannot call onEnableSounds again. If the
        // caller never changes soundsEnabled, the button stays tappable.
        OutlinedButton(onClick = onEnableSounds, enabled = !soundsEnabled) {
            // With disableIcons, the button shows only its label, without the 18 dp icon and the 8
            // dp gap.
            if (!disableIcons) {
                PixelSoundOn(color = MaterialTheme.colorScheme.tertiary, size = 18.dp)
                Spacer(Modifier.width(8.dp))
            }
            Text(stringResource(Res.string.onboarding_enable_sounds))
        }
    }
}
