/*
 * A stateless page that centres an optional pencil icon, a headline and a body paragraph. Both
 * texts are looked up in the generated string resources at composition time. disableIcons is the
 * only input, and it decides whether the icon block is drawn.
 */
package com.bralefen.selnonia.features.onboarding.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bralefen.selnonia.ui.components.PixelPencil
import org.jetbrains.compose.resources.stringResource
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.onboarding_concept_body
import selnonia.composeapp.generated.resources.onboarding_concept_title

/** Second onboarding page: what entries and checkpoints are. */
@Composable
fun ConceptScreen(disableIcons: Boolean = false) {
    // fillMaxSize with Arrangement.Center keeps the block vertically centred whatever the text
    // length. The 32 dp padding keeps it off the screen edges.
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // When disableIcons is true, the icon and its 16 dp spacer are both left out. The headline
        // then sits at the top of the block with no leftover gap.
        if (!disableIcons) {
            PixelPencil(color = MaterialTheme.colorScheme.primary, size = 48.dp)
            Spacer(Modifier.height(16.dp))
        }
        Text(
            text = stringResource(Res.string.onboarding_concept_title),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.headlineMedium,
            textAlign = TextAlign.Center,
        )
        // The body sits 8 dp below the headline. It uses the onSurfaceVariant colour role, while
        // the headline uses onBackground.
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(Res.string.onboarding_concept_body),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
    }
}
