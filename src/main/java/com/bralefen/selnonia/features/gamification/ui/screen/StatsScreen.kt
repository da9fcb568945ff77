/*
 * Renders the gamification stats screen: a level badge, XP progress toward the next level, streak
 * and XP totals, lifetime counters and a weekly activity heatmap. StatsScreenRoot collects the
 * view model's state and passes the stats and loading flag down to the stateless StatsScreen. It
 * also wraps the back callback so a navigation sound plays first. StatsScreen stacks private card
 * composables in one scrolling column, and each card reads its fields from the same
 * GamificationStats value. While loading, only the top bar is drawn; two previews supply sample
 * data and a loading state.
 */
package com.bralefen.selnonia.features.gamification.ui.screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.levelup_level_short
import selnonia.composeapp.generated.resources.stats_journey_checkpoints
import selnonia.composeapp.generated.resources.stats_journey_days_active
import selnonia.composeapp.generated.resources.stats_journey_entries
import selnonia.composeapp.generated.resources.stats_journey_header
import selnonia.composeapp.generated.resources.stats_journey_member_since
import selnonia.composeapp.generated.resources.stats_journey_total_saves
import selnonia.composeapp.generated.resources.stats_level_a11y
import selnonia.composeapp.generated.resources.stats_next_level
import selnonia.composeapp.generated.resources.stats_streak_best
import selnonia.composeapp.generated.resources.stats_streak_current
import selnonia.composeapp.generated.resources.stats_streak_header
import selnonia.composeapp.generated.resources.stats_week_header
import selnonia.composeapp.generated.resources.stats_xp_header
import selnonia.composeapp.generated.resources.stats_xp_progress
import selnonia.composeapp.generated.resources.stats_xp_today
import selnonia.composeapp.generated.resources.stats_xp_total
import com.bralefen.selnonia.features.core.sound.domain.model.SoundEffect
import com.bralefen.selnonia.features.core.sound.ui.LocalSoundManager
import com.bralefen.selnonia.features.gamification.domain.model.DayActivity
import com.bralefen.selnonia.features.gamification.domain.model.GamificationStats
import com.bralefen.selnonia.features.gamification.domain.model.titleForLevel
import com.bralefen.selnonia.features.gamification.ui.components.WeekHeatmap
import com.bralefen.selnonia.features.gamification.ui.viewmodel.GamificationViewModel
import com.bralefen.selnonia.ui.components.PixelProgressBar
import com.bralefen.selnonia.ui.components.RetroCard
import com.bralefen.selnonia.ui.theme.SelnoNiaTheme
import com.bralefen.selnonia.ui.theme.LocalRetroAccents
import java.util.Locale

/**
 * Root composable for the Stats screen. Reads state from [GamificationViewModel],
 * wires sounds, and handles back navigation.
 */
@Composable
fun StatsScreenRoot(
    onNavigateBack: () -> Unit,
    viewModel: GamificationViewModel = koinViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state value recomposes
    // StatsScreen with fresh stats and loading flag.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The sound manager is read from the composition local here so the back lambda below can
    // capture it; StatsScreen itself never touches sound.
    val soundManager = LocalSoundManager.current

    // The wrapped callback calls play before the caller's navigation, so the sound is requested
    // before the screen can be popped.
    StatsScreen(
        stats = state.stats,
        isLoading = state.isLoading,
        onNavigateBack = {
            soundManager.play(SoundEffect.NAVIGATE)
            onNavigateBack()
        },
    )
}

/**
 * Stateless stats screen — receives [GamificationStats] directly and calls callbacks.
 *
 * Level badge has a bounce animation.
 * All text and colors sourced from theme or string resources.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatsScreen(
    stats: GamificationStats,
    isLoading: Boolean,
    onNavigateBack: () -> Unit,
) {
    // Badge bounces in on entry
    val badgeScale = remember { Animatable(0.8f) }
    // Keyed on Unit, so the bounce runs once each time the screen enters composition, not on every
    // recomposition. The remembered Animatable keeps its value across recompositions. A damping
    // ratio of 0.5 lets the spring overshoot past 1 before settling, which gives the bounce;
    // starting from 0.8 means the badge grows by a fifth.
    LaunchedEffect(Unit) {
        badgeScale.animateTo(
            1f,
            spring(dampingRatio = 0.5f, stiffness = 1500f),
        )
    }

    // The top bar shows the screen title and the back icon, on the surface colour.
    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletons.statsTitle,
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                    titleContentColor = MaterialTheme.colorScheme.primary,
                ),
            )
        },
    ) { paddingValues ->
        if (isLoading) return@Scaffold

        // This column is reached only when isLoading is false; the early return above leaves the
        // content area empty rather than showing default stats. paddingValues is applied first so
        // content clears the top bar. verticalScroll comes after both paddings, so the scrolling
        // viewport sits inside them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(16.dp))

            // Level badge with bounce animation
            LevelBadge(
                level = stats.level,
                title = stats.title,
                modifier = Modifier.graphicsLayer {
                    // Reading the animated value inside the graphicsLayer block defers the read to
                    // the layer phase. Each animation frame then rescales the badge without
                    // recomposing the whole column.
                    scaleX = badgeScale.value
                    scaleY = badgeScale.value
                },
            )

            Spacer(Modifier.height(16.dp))

            // XP progress bar
            PixelProgressBar(
                progress = stats.xpProgress,
                modifier = Modifier,
                segments = 16,
                width = 240.dp,
                height = 12.dp,
                animate = true,
            )
            Spacer(Modifier.height(6.dp))
            // The first format argument is xpInCurrentLevel and the second is
            // xpNeededForNextLevel, so the resource must expect them in that order; for example
            // 250 and 500 fill the two slots of the progress text.
            Text(
                text = stringResource(
                    Res.string.stats_xp_progress,
                    stats.xpInCurrentLevel,
                    stats.xpNeededForNextLevel,
                ),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
            )
            // The next-level hint appears only below level 20, so titleForLevel is never asked for
            // a level above 20. At level 7, it looks up the title for level 8 and prints that
            // title uppercased together with the number 8.
            if (stats.level < 20) {
                val nextTitle = titleForLevel(stats.level + 1)
                // Locale.ROOT makes the uppercasing independent of the device locale, so letters
                // like i map the same way everywhere.
                Text(
                    text = stringResource(
                        Res.string.stats_next_level,
                        nextTitle.uppercase(Locale.ROOT),
                        stats.level + 1,
                    ),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    textAlign = TextAlign.Center,
                )
            }

            Spacer(Modifier.height(24.dp))

            // Streak + XP row
            StreakXpCard(stats = stats)

            Spacer(Modifier.height(12.dp))

            // The Journey card
            JourneyCard(stats = stats)

            Spacer(Modifier.height(12.dp))

            // This Week heatmap
            ThisWeekCard(weekActivity = stats.weekActivity)

            Spacer(Modifier.height(24.dp))
        }
    }
}

@Composable
private fun LevelBadge(
    level: Int,
    title: String,
    modifier: Modifier = Modifier,
) {
    // The description combines the level and title and is attached to the card's semantics node,
    // giving screen readers one label for the badge.
    val a11yDescription = stringResource(Res.string.stats_level_a11y, level, title)
    // The caller's modifier comes first, so the graphicsLayer scale from StatsScreen applies to
    // the whole fixed-width card, including its border and shadow.
    RetroCard(
        modifier = modifier
            .width(160.dp)
            .semantics { contentDescription = a11yDescription },
        borderColor = MaterialTheme.colorScheme.secondary,
        shadow = true,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(Res.string.levelup_level_short, level),
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.primary,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = title.uppercase(Locale.ROOT),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.secondary,
            )
        }
    }
}

@Composable
private fun StreakXpCard(
    stats: GamificationStats,
    modifier: Modifier = Modifier,
) {
    RetroCard(
        modifier = modifier.fillMaxWidth(),
    ) {
        // SpaceEvenly divides leftover width equally around the streak and XP columns, keeping
        // them apart however long the texts are.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // Streak
            Column(horizontalAlignment = Alignment.Start) {
                Text(
                    text = stringResource(Res.string.stats_streak_header),
                    style = MaterialTheme.typography.labelLarge,
                    color = LocalRetroAccents.current.streak,
                )
                Spacer(Modifier.height(8.dp))
                // pluralStringResource takes the quantity and then the format arguments. The
                // streak is passed twice: once to choose the plural form and once to be printed,
                // so 1 and 5 pick different wordings.
                Text(
                    text = pluralStringResource(
                        Res.plurals.stats_streak_current,
                        stats.currentStreak,
                        stats.currentStreak,
                    ),
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                )
                Spacer(Modifier.height(2.dp))
                Text(
                    text = pluralStringResource(
                        Res.plurals.stats_streak_best,
                        stats.longestStreak,
                        stats.longestStreak,
                    ),
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                )
            }

            // XP
            Column(horizontalAlignment = Alignment.Start) {
                Text(
                    text = stringResource(Res.string.stats_xp_header),
                    style = MaterialTheme.typography.labelLarge,
                    color = LocalRetroAccents.current.highlight,
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(Res.string.stats_xp_total, stats.totalXp),
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                )
                Spacer(Modifier.height(2.dp))
                // Today's XP is highlighted in primary only when it is above zero; at zero or
                // below it fades to half-opacity onSurface.
                Text(
                    text = stringResource(Res.string.stats_xp_today, stats.todayXp),
                    style = MaterialTheme.typography.labelMedium,
                    color = if (stats.todayXp > 0) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                    },
                )
            }
        }
    }
}

@Composable
private fun JourneyCard(
    stats: GamificationStats,
    modifier: Modifier = Modifier,
) {
    RetroCard(
        modifier = modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(Res.string.stats_journey_header),
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.tertiary,
            )
            Spacer(Modifier.height(8.dp))

            // The counts become strings through plain templates with no locale grouping, so 1250
            // displays as 1250.
            JourneyStat(
                label = stringResource(Res.string.stats_journey_total_saves),
                value = "${stats.totalSaves}",
            )
            JourneyStat(
                label = stringResource(Res.string.stats_journey_entries),
                value = "${stats.totalEntries}",
            )
            JourneyStat(
                label = stringResource(Res.string.stats_journey_checkpoints),
                value = "${stats.totalCheckpoints}",
            )
            JourneyStat(
                label = stringResource(Res.string.stats_journey_days_active),
                value = "${stats.daysActive}",
            )
            // The member-since row is left out when the string is empty, while the four counter
            // rows always show, even at zero.
            if (stats.memberSince.isNotEmpty()) {
                JourneyStat(
                    label = stringResource(Res.string.stats_journey_member_since),
                    value = stats.memberSince,
                )
            }
        }
    }
}

@Composable
private fun JourneyStat(
    label: String,
    value: String,
) {
    // SpaceBetween pushes the label to the start and the value to the end of the full-width row;
    // Top alignment keeps both aligned at their first line if the label wraps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 1.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurface,
        )
        Text(
            text = value,
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurface,
        )
    }
}

@Composable
private fun ThisWeekCard(
    weekActivity: List<DayActivity>,
    modifier: Modifier = Modifier,
) {
    RetroCard(
        modifier = modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(Res.string.stats_week_header),
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.primary,
            )
            Spacer(Modifier.height(8.dp))
            // The heatmap is drawn only for a non-empty list; an empty week leaves the card with
            // just its header.
            if (weekActivity.isNotEmpty()) {
                WeekHeatmap(weekActivity, Modifier, true)
            }
        }
    }
}

// region Previews

internal fun statsScreenPreviewStats(): GamificationStats = GamificationStats(
    7,
    14,
    1250,
    50,
    5,
    "Pixel Adventurer",
    1000,
    1500,
    42,
    8,
    30,
    "Apr 2026",
    listOf(
        DayActivity("M", 1, false, false),
        DayActivity("T", 2, false, false),
        DayActivity("W", 0, false, false),
        DayActivity("T", 3, false, false),
        DayActivity("F", 1, true, false),
        DayActivity("S", 0, false, true),
        DayActivity("S", 0, false, true),
    ),
)

/**
 * statsScreenPreviewStats builds GamificationStats from positional arguments, so reordering that
 * constructor's parameters would silently shift these preview values. Its seven DayActivity
 * entries stand for one week.
 */
@Preview
@Composable
private fun StatsScreenPopulatedPreview() {
    SelnoNiaTheme {
        StatsScreen(
            stats = statsScreenPreviewStats(),
            isLoading = false,
            onNavigateBack = {},
        )
    }
}

@Preview
@Composable
private fun StatsScreenLoadingPreview() {
    SelnoNiaTheme {
        // Default GamificationStats with isLoading true previews the loading state, where only the
        // top bar and an empty content area are drawn.
        StatsScreen(
            stats = GamificationStats(),
            isLoading = true,
            onNavigateBack = {},
        )
    }
}

// endregion
