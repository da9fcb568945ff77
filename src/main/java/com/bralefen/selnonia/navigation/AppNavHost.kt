/*
 * Builds the app's navigation graph, mapping each route type to its screen and wiring the screens'
 * callbacks to navigation calls. The start route comes from the onboarding flag in the injected
 * settings store. Onboarding sets that flag and then removes itself from the back stack. Every
 * other screen either pushes a new route or pops back to the one below it. Routes with arguments
 * are decoded from their back stack entry, and the same form screen serves both creating and
 * editing.
 */
package com.bralefen.selnonia.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.bralefen.selnonia.features.applock.ui.screen.AppLockSetupScreenRoot
import com.bralefen.selnonia.features.checkpoint.ui.screen.CheckpointDetailScreenRoot
import com.bralefen.selnonia.features.checkpoint.ui.screen.CheckpointFormScreenRoot
import com.bralefen.selnonia.features.core.accessibility.data.isReduceMotionEnabled
import com.bralefen.selnonia.features.core.settings.domain.ISettingsStore
import com.bralefen.selnonia.features.entry.ui.screen.EntryDetailScreenRoot
import com.bralefen.selnonia.features.entry.ui.screen.EntryFormScreenRoot
import com.bralefen.selnonia.features.gamification.ui.screen.StatsScreenRoot
import com.bralefen.selnonia.features.onboarding.ui.screen.OnboardingScreenRoot
import com.bralefen.selnonia.features.settings.ui.screen.SettingsScreen
import com.bralefen.selnonia.features.sync.ui.screen.SyncScreen
import com.bralefen.selnonia.features.timeline.ui.screen.TimelineAdaptiveScreenRoot
import org.koin.compose.koinInject

/** Settings key marking whether onboarding has been completed. */
private const val KEY_ONBOARDING_COMPLETED = "has_completed_onboarding"

@Composable
fun AppNavHost(
    navController: NavHostController = rememberNavController(),
) {
    // The same store instance both supplies the onboarding flag for the start route and records it
    // when onboarding finishes.
    val settingsStore: ISettingsStore = koinInject()
    // Read once per composition and passed only to the onboarding screen.
    val reduceMotion = isReduceMotionEnabled()

    // Without keys, remember runs this read only once per composition of the host, so setting the
    // flag later does not change the graph's start route.
    val startDestination = remember {
        val hasCompletedOnboarding =
            settingsStore.getBoolean(KEY_ONBOARDING_COMPLETED, false)
        // A stored true starts on Timeline; a missing key falls back to false and starts on
        // Onboarding.
        if (hasCompletedOnboarding) Timeline else Onboarding
    }

    NavHost(
        navController = navController,
        startDestination = startDestination,
    ) {
        composable<Onboarding> {
            OnboardingScreenRoot(
                onNavigateToTimeline = {
                    settingsStore.putBoolean(KEY_ONBOARDING_COMPLETED, true)
                    navController.navigate(Timeline) {
                        // Inclusive also pops Onboarding itself, so pressing back on Timeline
                        // leaves the graph instead of returning to onboarding.
                        popUpTo(Onboarding) { inclusive = true }
                    }
                },
                onNavigateToFirstEntry = {
                    settingsStore.putBoolean(KEY_ONBOARDING_COMPLETED, true)
                    navController.navigate(Timeline) {
                        // Timeline replaces Onboarding first, then NewEntry is pushed on top of
                        // it, so dismissing the form pops back to Timeline.
                        popUpTo(Onboarding) { inclusive = true }
                    }
                    navController.navigate(NewEntry(isFirstSave = true))
                },
                reduceMotion = reduceMotion,
            )
        }

        // Timeline only pushes routes, so each destination it opens returns to it with a pop.
        composable<Timeline> {
            TimelineAdaptiveScreenRoot(
                onNavigateToNewEntry = {
                    navController.navigate(NewEntry())
                },
                onNavigateToNewCheckpoint = {
                    navController.navigate(NewCheckpoint)
                },
                onNavigateToEntryDetail = { entryId ->
                    navController.navigate(EntryDetail(entryId))
                },
                onNavigateToCheckpointDetail = { checkpointId ->
                    navController.navigate(CheckpointDetail(checkpointId))
                },
                onNavigateToEditEntry = { entryId ->
                    navController.navigate(EditEntry(entryId))
                },
                onNavigateToEditCheckpoint = { checkpointId ->
                    navController.navigate(EditCheckpoint(checkpointId))
                },
                onNavigateToSettings = {
                    navController.navigate(Settings)
                },
                onNavigateToStats = {
                    navController.navigate(Stats)
                },
            )
        }

        composable<Settings> {
            SettingsScreen(
                onNavigateBack = { navController.popBackStack() },
                onNavigateToSync = { navController.navigate(Sync) },
                onNavigateToAppLock = { navController.navigate(AppLockSetup) },
            )
        }

        // Both callbacks pop, so setting a PIN and backing out both return to the previous screen,
        // which is Settings when opened from there.
        composable<AppLockSetup> {
            AppLockSetupScreenRoot(
                onNavigateBack = { navController.popBackStack() },
                onPinSet = { navController.popBackStack() },
            )
        }

        composable<Stats> {
            StatsScreenRoot(
                onNavigateBack = { navController.popBackStack() },
            )
        }

        composable<Sync> {
            SyncScreen(
                onBack = { navController.popBackStack() },
            )
        }

        // Timeline pushes NewEntry() with the route's defaults; only the onboarding first-entry
        // path passes isFirstSave = true.
        composable<NewEntry> { backStackEntry ->
            val route = backStackEntry.toRoute<NewEntry>()
            // Called without an entryId, the shared form works as a new entry; the EditEntry route
            // below passes one.
            EntryFormScreenRoot(
                onDismiss = { navController.popBackStack() },
                isFirstSave = route.isFirstSave,
            )
        }

        // Reached from Timeline or EntryDetail; when pushed from the detail screen, dismissing
        // returns to that detail.
        composable<EditEntry> { backStackEntry ->
            val route = backStackEntry.toRoute<EditEntry>()
            EntryFormScreenRoot(
                onDismiss = { navController.popBackStack() },
                entryId = route.entryId,
            )
        }

        composable<NewCheckpoint> {
            // Called without a checkpointId, unlike the EditCheckpoint route below.
            CheckpointFormScreenRoot(
                onDismiss = { navController.popBackStack() },
            )
        }

        composable<EditCheckpoint> { backStackEntry ->
            val route = backStackEntry.toRoute<EditCheckpoint>()
            CheckpointFormScreenRoot(
                onDismiss = { navController.popBackStack() },
                checkpointId = route.checkpointId,
            )
        }

        // The edit callback pushes EditEntry above this screen rather than replacing it, so the
        // detail stays underneath.
        composable<EntryDetail> { backStackEntry ->
            val route = backStackEntry.toRoute<EntryDetail>()
            EntryDetailScreenRoot(
                entryId = route.entryId,
                onNavigateBack = { navController.popBackStack() },
                onNavigateToEdit = { id -> navController.navigate(EditEntry(id)) },
            )
        }

        // Like EntryDetail: editing pushes EditCheckpoint on top, and dismissing the form comes
        // back here.
        composable<CheckpointDetail> { backStackEntry ->
            val route = backStackEntry.toRoute<CheckpointDetail>()
            CheckpointDetailScreenRoot(
                checkpointId = route.checkpointId,
                onNavigateBack = { navController.popBackStack() },
                onNavigateToEdit = { id -> navController.navigate(EditCheckpoint(id)) },
            )
        }

    }
}
