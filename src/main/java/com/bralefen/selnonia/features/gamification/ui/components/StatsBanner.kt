/*
 * Draws a clickable summary card from one GamificationStats value and holds no state of its own.
 * The whole card is the tap target and carries one screen-reader description. The first row shows
 * level and title, streak and total XP. The second row shows an optional XP bar with its fraction,
 * plus at most one hint, chosen by an ordered check on saves and streaks.
 */
package com.bralefen.selnonia.features.gamification.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.bralefen.selnonia.features.gamification.domain.model.GamificationStats
import com.bralefen.selnonia.ui.components.PixelProgressBar
import com.bralefen.selnonia.ui.components.RetroCard
import com.bralefen.selnonia.ui.theme.LocalRetroAccents
import java.util.Locale
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.stats_banner_a11y
import selnonia.composeapp.generated.resources.stats_banner_best
import selnonia.composeapp.generated.resources.stats_banner_first_save_hint
import selnonia.composeapp.generated.resources.stats_banner_level_title
import selnonia.composeapp.generated.resources.stats_banner_streak
import selnonia.composeapp.generated.resources.stats_banner_xp
import selnonia.composeapp.generated.resources.stats_banner_xp_fraction

/**
 * Retro stats card.
 *
 * Row 1 — level and title, streak count, total XP
 * Row 2 — XP progress bar with "current / needed" fraction,
 *          and a secondary hint line (first-save nudge or personal best).
 */
@Composable
internal fun StatsBanner(
    stats: GamificationStats,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    animate: Boolean = false,
    showXpProgress: Boolean = true,
) {
    // Built once and attached to the whole card through semantics, so a screen reader announces
    // one combined summary. The argument order (level, title, total XP, current streak) must match
    // the placeholders in the resource.
    val a11yDescription = stringResource(
        Res.string.stats_banner_a11y,
        stats.level,
        stats.title,
        stats.totalXp,
        stats.currentStreak,
    )
    // Read from the composition local so the streak and highlight colours used below follow the
    // current retro theme.
    val accents = LocalRetroAccents.current
    // Click and semantics are chained on the card's own modifier after fillMaxWidth, so taps
    // anywhere across the full-width card call onClick.
    RetroCard(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .semantics { contentDescription = a11yDescription },
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            // Row 1: level + streak + XP total
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Locale.ROOT keeps the uppercased title the same on every device, so
                // locale-specific case rules such as the Turkish dotted i cannot change it.
                Text(
                    text = stringResource(
                        Res.string.stats_banner_level_title,
                        stats.level,
                        stats.title.uppercase(Locale.ROOT),
                    ),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelLarge,
                )
                // currentStreak is passed twice: the first selects the plural form, and the second
                // fills the number into it. For example, 1 picks the singular form and 3 picks the
                // plural form showing 3.
                Text(
                    text = pluralStringResource(
                        Res.plurals.stats_banner_streak,
                        stats.currentStreak,
                        stats.currentStreak,
                    ),
                    color = if (stats.currentStreak > 0) {
                        // The accent colour applies only to a positive streak.
                        accents.streak
                    } else {
                        // A zero streak falls back to the muted onSurfaceVariant colour.
                        MaterialTheme.colorScheme.onSurfaceVariant
                    },
                    style = MaterialTheme.typography.labelLarge,
                )
                // Total XP is always shown in the highlight accent, whatever the streak.
                Text(
                    text = stringResource(Res.string.stats_banner_xp, stats.totalXp),
                    color = accents.highlight,
                    style = MaterialTheme.typography.labelLarge,
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Row 2: XP progress bar + fraction  ·  secondary hint
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Bar + fraction grouped together
                if (showXpProgress) Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // 12 segments across 96.dp gives each segment 8.dp. The animate flag is passed
                    // straight through from the caller.
                    PixelProgressBar(
                        progress = stats.xpProgress,
                        segments = 12,
                        width = 96.dp,
                        height = 8.dp,
                        animate = animate,
                    )
                    // Shows XP earned within the current level against the XP needed for the next
                    // one, such as 40 and 100. It is drawn at half alpha so it reads as secondary
                    // to the bar.
                    Text(
                        text = stringResource(
                            Res.string.stats_banner_xp_fraction,
                            stats.xpInCurrentLevel,
                            stats.xpNeededForNextLevel,
                        ),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                        style = MaterialTheme.typography.labelSmall,
                    )
                }

                // Secondary hint: first-save nudge takes precedence over personal best
                val secondaryText = when {
                    // Checked first, so a user with zero saves sees the first-save hint even when
                    // a best streak exists.
                    stats.totalSaves == 0 -> stringResource(Res.string.stats_banner_first_save_hint)
                    // The best streak appears only when it is strictly greater than the current
                    // one. Longest 7 and current 3 shows 7. Equal streaks yield null.
                    stats.longestStreak > stats.currentStreak ->
                        stringResource(Res.string.stats_banner_best, stats.longestStreak)
                    else -> null
                }
                // With a null hint no Text is emitted. If showXpProgress is also false, the row is
                // empty, but the 8.dp spacer above still takes up space.
                if (secondaryText != null) {
                    Text(
                        text = secondaryText,
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
    }
}
