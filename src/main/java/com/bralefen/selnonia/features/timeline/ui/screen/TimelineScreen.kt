/*
 * Shows the journal timeline: a stateful root pulls timeline and gamification state from view
 * models and the app-lock flag from an injected manager, then hands them to a stateless screen.
 * The root wraps each navigation callback so that a sound plays first and the navigation runs
 * second. The screen renders a spinner, an empty state with the stats banner, or a lazy list with
 * an optional app-lock hint, the stats banner and the timeline items. Expanding the floating
 * action button shows a tap-to-dismiss scrim. Every FAB change goes back through onEvent, so the
 * view model's isFabExpanded decides what is drawn. Previews render the screen with fixed data.
 */
package com.bralefen.selnonia.features.timeline.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bralefen.selnonia.features.applock.domain.AppLockManager
import com.bralefen.selnonia.features.checkpoint.domain.model.CheckpointDomain
import com.bralefen.selnonia.features.core.sound.domain.model.SoundEffect
import com.bralefen.selnonia.features.core.sound.ui.LocalSoundManager
import com.bralefen.selnonia.features.entry.domain.model.EntryDomain
import com.bralefen.selnonia.features.gamification.domain.model.DayActivity
import com.bralefen.selnonia.features.gamification.domain.model.GamificationStats
import com.bralefen.selnonia.features.gamification.ui.components.StatsBanner
import com.bralefen.selnonia.features.gamification.ui.viewmodel.GamificationViewModel
import com.bralefen.selnonia.features.timeline.domain.model.TimelineItemDomain
import com.bralefen.selnonia.features.timeline.ui.state.TimelineEvent
import com.bralefen.selnonia.features.timeline.ui.state.TimelineState
import com.bralefen.selnonia.features.timeline.ui.viewmodel.TimelineViewModel
import com.bralefen.selnonia.ui.components.PixelEmptyState
import com.bralefen.selnonia.ui.components.PixelLoadingIndicator
import com.bralefen.selnonia.ui.theme.SelnoNiaTheme
import kotlinx.datetime.Clock
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.applock_cd_lock_now
import selnonia.composeapp.generated.resources.settings_title

/**
 * Only this root touches view models, Koin and the sound manager, and TimelineScreen receives
 * plain values and lambdas, which is what lets the previews call TimelineScreen without any
 * injection. onNavigateToEditEntry and onNavigateToEditCheckpoint are accepted but never
 * forwarded.
 */
@Composable
fun TimelineAdaptiveScreenRoot(
    onNavigateToNewEntry: () -> Unit,
    onNavigateToNewCheckpoint: () -> Unit,
    onNavigateToEntryDetail: (Long) -> Unit,
    onNavigateToCheckpointDetail: (Long) -> Unit,
    // Single pane on desktop: editing is reached through the detail screens.
    onNavigateToEditEntry: (Long) -> Unit,
    onNavigateToEditCheckpoint: (Long) -> Unit,
    onNavigateToSettings: () -> Unit,
    onNavigateToStats: () -> Unit,
    viewModel: TimelineViewModel = koinViewModel(),
    gamificationViewModel: GamificationViewModel = koinViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // updates are not consumed while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Only stats and isLoading are read from the gamification state. The screen hides the stats
    // banner until isLoading turns false.
    val gamificationState by gamificationViewModel.state.collectAsStateWithLifecycle()
    val soundManager = LocalSoundManager.current
    // Resolved with koinInject on each composition, so the same manager instance backs both the
    // enabled flag and lockNow below.
    val appLockManager: AppLockManager = koinInject()
    // "Lock now" is only offered when the device supports app lock and the user enabled it.
    val appLockEnabled by appLockManager.enabled.collectAsStateWithLifecycle()
    // Both conditions must hold. On a device where isSupported() is false, the button stays hidden
    // even if the enabled flow emits true.
    val showLockNow = appLockManager.isSupported() && appLockEnabled
    // Each callback is wrapped in remember keyed on the sound manager and the matching navigation
    // lambda. The wrapper is rebuilt only when one of those changes, which keeps lambda identity
    // stable across recompositions caused by state updates.
    TimelineScreen(
        state = state,
        onEvent = viewModel::onEvent,
        gamificationStats = gamificationState.stats,
        isGamificationLoading = gamificationState.isLoading,
        showLockNow = showLockNow,
        onEntryClick = remember(soundManager, onNavigateToEntryDetail) {
            { id ->
                soundManager.play(SoundEffect.TAP)
                // The tap sound is played before navigating, so it starts while this screen is
                // still composed.
                onNavigateToEntryDetail(id)
            }
        },
        onCheckpointClick = remember(soundManager, onNavigateToCheckpointDetail) {
            { id ->
                soundManager.play(SoundEffect.TAP)
                onNavigateToCheckpointDetail(id)
            }
        },
        onNewEntryClick = remember(soundManager, onNavigateToNewEntry) {
            {
                // Creating something uses the NAVIGATE sound, while opening an existing item uses
                // TAP.
                soundManager.play(SoundEffect.NAVIGATE)
                onNavigateToNewEntry()
            }
        },
        onNewCheckpointClick = remember(soundManager, onNavigateToNewCheckpoint) {
            {
                soundManager.play(SoundEffect.NAVIGATE)
                onNavigateToNewCheckpoint()
            }
        },
        onSettingsClick = remember(soundManager, onNavigateToSettings) {
            {
                soundManager.play(SoundEffect.NAVIGATE)
                onNavigateToSettings()
            }
        },
        onStatsClick = remember(soundManager, onNavigateToStats) {
            {
                // Opening stats uses TAP rather than NAVIGATE, unlike settings and the create
                // actions.
                soundManager.play(SoundEffect.TAP)
                onNavigateToStats()
            }
        },
        onLockNow = remember(soundManager, appLockManager) {
            {
                // Locking goes straight to the manager and not through the timeline view model, so
                // TimelineState has no say in it.
                soundManager.play(SoundEffect.TAP)
                appLockManager.lockNow()
            }
        },
    )
}

/**
 * The screen is stateless apart from the snackbar host. Everything it shows comes from its
 * parameters, and every user action leaves through onEvent or one of the click lambdas.
 * showLockNow and onLockNow have defaults so callers that never offer locking, such as the
 * previews, can omit them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimelineScreen(
    state: TimelineState,
    onEvent: (TimelineEvent) -> Unit,
    gamificationStats: GamificationStats,
    isGamificationLoading: Boolean,
    onEntryClick: (Long) -> Unit,
    onCheckpointClick: (Long) -> Unit,
    onNewEntryClick: () -> Unit,
    onNewCheckpointClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onStatsClick: () -> Unit,
    showLockNow: Boolean = false,
    onLockNow: () -> Unit = {},
) {
    // Remembered so that queued or showing snackbars survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsTimelineScreen.timelineTitle,
                actions = {
                    // "Lock now" sits to the left of settings and only shows when requested.
                    if (showLockNow) {
                        // Resolved only inside the branch, so the string is loaded only when the
                        // button is shown. It is captured into the semantics block as the button's
                        // accessibility label.
                        val lockNowCd = stringResource(Res.string.applock_cd_lock_now)
                        IconButton(
                            onClick = onLockNow,
                            modifier = Modifier.semantics { contentDescription = lockNowCd },
                        ) {
                            PixelIcon(
                                resource = PixelIcons.Lock,
                                size = 20.dp,
                                tint = MaterialTheme.colorScheme.primary,
                            )
                        }
                    }
                    val settingsCd = stringResource(Res.string.settings_title)
                    IconButton(
                        onClick = onSettingsClick,
                        modifier = Modifier.semantics { contentDescription = settingsCd },
                    ) {
                        PixelIcon(
                            resource = PixelIcons.Settings,
                            size = 20.dp,
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                    titleContentColor = MaterialTheme.colorScheme.primary,
                ),
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        floatingActionButton = {
            ExpandableFab(
                isExpanded = state.isFabExpanded,
                onToggle = { onEvent(TimelineEvent.ToggleFab) },
                onNewEntry = {
                    onEvent(TimelineEvent.DismissFab)
                    onNewEntryClick()
                },
                onNewCheckpoint = {
                    onEvent(TimelineEvent.DismissFab)
                    onNewCheckpointClick()
                },
            )
        },
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            // The branches are checked in order, and isLoading wins. While loading, the spinner is
            // shown even if items from an earlier load are still in state.
            when {
                state.isLoading -> {
                    PixelLoadingIndicator(
                        modifier = Modifier.align(Alignment.Center),
                    )
                }

                // Reached only when not loading, so an empty list here means there is nothing to
                // show rather than nothing loaded yet.
                state.items.isEmpty() -> {
                    // The empty state also shows the gamification stats banner.
                    Column(
                        modifier = Modifier.fillMaxSize().padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // While gamification is loading, the banner is left out entirely rather
                        // than shown with placeholder stats.
                        if (!isGamificationLoading) {
                            StatsBanner(
                                stats = gamificationStats,
                                onClick = onStatsClick,
                                showXpProgress = true,
                            )
                        }

                        // weight(1f) gives this box whatever height the banner leaves, so the
                        // empty-state graphic is centred in the remaining space. Without the
                        // banner it is centred in the whole column.
                        Box(
                            modifier = Modifier.weight(1f).fillMaxWidth(),
                            contentAlignment = Alignment.Center,
                        ) {
                            PixelEmptyState()
                        }
                    }
                }

                else -> {
                    // The hint and the banner are list items rather than fixed headers, so they
                    // scroll with the items. Their fixed string keys keep the list's item identity
                    // stable when either one appears or disappears.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // Dismissible App Lock hint, shown while the state asks for it.
                        if (state.showAppLockHint) {
                            // The hint's turn-on action reuses onSettingsClick, so it opens
                            // settings with the settings sound. Dismissal is left to the view
                            // model through DismissAppLockHint.
                            item(key = "applock_hint") {
                                AppLockHintCard(
                                    onTurnOnClick = onSettingsClick,
                                    onDismiss = { onEvent(TimelineEvent.DismissAppLockHint) },
                                )
                            }
                        }

                        // Stats banner is part of the list so it scrolls away with
                        // the timeline; FAB stays fixed via the Scaffold.
                        if (!isGamificationLoading) {
                            // Same banner and same gating as the empty state, so the banner looks
                            // the same whether or not there are items.
                            item(key = "stats_banner") {
                                StatsBanner(
                                    stats = gamificationStats,
                                    onClick = onStatsClick,
                                    showXpProgress = true,
                                )
                            }
                        }

                        // Keys are prefixed by item type because entries and checkpoints can share
                        // a numeric id. For example, an entry and a checkpoint with id 2 become
                        // "entry_2" and "checkpoint_2" instead of two equal keys, which LazyColumn
                        // rejects. The prefixes also keep item keys from matching the two fixed
                        // keys above.
                        items(
                            items = state.items,
                            key = { item ->
                                when (item) {
                                    is TimelineItemDomain.Entry -> "entry_${item.id}"
                                    is TimelineItemDomain.Checkpoint -> "checkpoint_${item.id}"
                                }
                            },
                        ) { item ->
                            TimelineItemContent(
                                item = item,
                                onEntryClick = onEntryClick,
                                onCheckpointClick = onCheckpointClick,
                            )
                        }
                    }
                }
            }

            // FAB scrim — dims content behind the lifted FABs and provides dismiss-on-tap
            if (state.isFabExpanded) {
                // Placed after the when inside the same Box, so it draws over the loading, empty
                // or list content. The FAB lives in the Scaffold slot outside this Box, so it
                // stays above the scrim and can still be tapped. indication = null removes the
                // ripple, so a tap only dispatches DismissFab.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.4f))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) { onEvent(TimelineEvent.DismissFab) },
                )
            }
        }
    }
}

/**
 * Internal rather than private, so previews elsewhere in the module can reuse the same fixture.
 * The seven weekActivity entries mark the fifth as today and the last two as future, which covers
 * all three day styles the banner may draw.
 */
internal fun previewGamificationStats(): GamificationStats = GamificationStats(
    currentStreak = 7,
    longestStreak = 14,
    totalXp = 1250,
    todayXp = 50,
    level = 5,
    title = "Pixel Adventurer",
    xpInCurrentLevel = 1000,
    xpNeededForNextLevel = 1500,
    totalEntries = 42,
    totalCheckpoints = 8,
    daysActive = 30,
    memberSince = "Apr 2026",
    weekActivity = listOf(
        DayActivity("M", 1, isToday = false, isFuture = false),
        DayActivity("T", 2, isToday = false, isFuture = false),
        DayActivity("W", 0, isToday = false, isFuture = false),
        DayActivity("T", 3, isToday = false, isFuture = false),
        DayActivity("F", 1, isToday = true, isFuture = false),
        DayActivity("S", 0, isToday = false, isFuture = true),
        DayActivity("S", 0, isToday = false, isFuture = true),
    ),
)

// ── Previews ────────────────────────────────────────────────────────────────

@Preview
@Composable
private fun TimelineScreenEmptyPreview() {
    // Only items and isLoading are set, and the rest of TimelineState comes from its defaults.
    // Because isLoading is false and the list is empty, this renders the empty-state branch with
    // the banner.
    SelnoNiaTheme {
        TimelineScreen(
            state = TimelineState(
                items = emptyList(),
                isLoading = false,
            ),
            onEvent = {},
            gamificationStats = previewGamificationStats(),
            isGamificationLoading = false,
            onEntryClick = {},
            onCheckpointClick = {},
            onNewEntryClick = {},
            onNewCheckpointClick = {},
            onSettingsClick = {},
            onStatsClick = {},
        )
    }
}

@Preview
@Composable
private fun TimelineScreenPopulatedPreview() {
    // Read once so every timestamp in this preview is identical.
    val now = Clock.System.now()
    SelnoNiaTheme {
        // The three booleans after the list are positional, so they follow TimelineState's
        // constructor order. Reordering that constructor's parameters would silently change which
        // flags this preview sets. CheckpointDomain is also built positionally and carries the
        // same risk.
        TimelineScreen(
            state = TimelineState(
                listOf(
                    TimelineItemDomain.Entry(
                        entry = EntryDomain(
                            id = 1L,
                            title = "First save",
                            content = "Today I shipped the supabase migration",
                            date = now,
                            tags = listOf("work", "win"),
                            createdAt = now,
                            modifiedAt = now,
                        ),
                    ),
                    TimelineItemDomain.Checkpoint(
                        checkpoint = CheckpointDomain(
                            2L,
                            "Reached level 5",
                            "Pixel Adventurer unlocked!",
                            now,
                            listOf("milestone"),
                            now,
                            now,
                        ),
                    ),
                ),
                false,
                false,
                true,
            ),
            onEvent = {},
            gamificationStats = previewGamificationStats(),
            isGamificationLoading = false,
            onEntryClick = {},
            onCheckpointClick = {},
            onNewEntryClick = {},
            onNewCheckpointClick = {},
            onSettingsClick = {},
            onStatsClick = {},
        )
    }
}

@Preview
@Composable
private fun TimelineScreenEmptyLoadingPreview() {
    SelnoNiaTheme {
        // Only isLoading is given, so the branch this preview renders depends entirely on
        // TimelineState's default items and flags.
        TimelineScreen(
            state = TimelineState(isLoading = false),
            onEvent = {},
            gamificationStats = previewGamificationStats(),
            isGamificationLoading = false,
            onEntryClick = {},
            onCheckpointClick = {},
            onNewEntryClick = {},
            onNewCheckpointClick = {},
            onSettingsClick = {},
            onStatsClick = {},
        )
    }
}
