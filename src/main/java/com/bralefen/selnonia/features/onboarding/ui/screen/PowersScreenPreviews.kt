/*
 * Builds three internal rows for the onboarding powers list (sounds, sync and export), plus a
 * preview of PowersScreen. Each row puts a 24dp pixel icon, a 16dp gap and a column holding a
 * localized title and description inside 16dp padding. The title uses titleSmall and the
 * description bodySmall, both tinted with onSurface. Being internal, the rows can be placed by
 * other code in the module.
 */
package com.bralefen.selnonia.features.onboarding.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bralefen.selnonia.ui.components.PixelCloud
import com.bralefen.selnonia.ui.components.PixelExport
import com.bralefen.selnonia.ui.components.PixelSoundOn
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.onboarding_powers_export_desc
import selnonia.composeapp.generated.resources.onboarding_powers_export_title
import selnonia.composeapp.generated.resources.onboarding_powers_sounds_desc
import selnonia.composeapp.generated.resources.onboarding_powers_sounds_title
import selnonia.composeapp.generated.resources.onboarding_powers_sync_desc
import selnonia.composeapp.generated.resources.onboarding_powers_sync_title

/**
 * Centring the row vertically keeps the 24dp icon level with the middle of the title and
 * description column, however many lines the text wraps to.
 */
@Composable
internal fun PowerSoundRow() {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PixelSoundOn(color = MaterialTheme.colorScheme.tertiary, size = 24.dp)
        // The 16dp gap matches the outer padding, and the sync and export rows repeat these
        // values, so changing one row alone leaves the text columns out of line.
        Spacer(Modifier.width(16.dp))
        Column {
            Text(
                text = stringResource(Res.string.onboarding_powers_sounds_title),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleSmall
            )
            // copy sets the alpha to exactly 0.7 rather than scaling it, so an opaque onSurface
            // and a half-transparent one both end at 0.7, dimming the description under the title.
            Text(
                text = stringResource(Res.string.onboarding_powers_sounds_desc),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

@Composable
internal fun PowerSyncRow() {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Sync shares the tertiary tint with the sound row, so the two read as a pair.
        PixelCloud(color = MaterialTheme.colorScheme.tertiary, size = 24.dp)
        Spacer(Modifier.width(16.dp))
        Column {
            Text(
                text = stringResource(Res.string.onboarding_powers_sync_title),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                text = stringResource(Res.string.onboarding_powers_sync_desc),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

@Composable
internal fun PowerExportRow() {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Primary instead of tertiary makes export the one row whose icon stands apart.
        PixelExport(color = MaterialTheme.colorScheme.primary, size = 24.dp)
        Spacer(Modifier.width(16.dp))
        Column {
            Text(
                text = stringResource(Res.string.onboarding_powers_export_title),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                text = stringResource(Res.string.onboarding_powers_export_desc),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

@Preview
@Composable
private fun PowersScreenPreview() {
    // Renders the full PowersScreen with disableIcons true.
    PowersScreen(disableIcons = true)
}
