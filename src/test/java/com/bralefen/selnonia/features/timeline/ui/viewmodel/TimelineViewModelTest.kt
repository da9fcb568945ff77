/*
 * Checks that dismissing the app-lock hint on the timeline is written to a settings file and read
 * back by a later view model. Main is unconfined so state updates land before the next line reads
 * state.value.
 */
package com.bralefen.selnonia.features.timeline.ui.viewmodel

import com.bralefen.selnonia.desktop.FileSettingsStore
import com.bralefen.selnonia.features.applock.domain.usecase.DismissAppLockHintUseCaseImpl
import com.bralefen.selnonia.features.applock.domain.usecase.IShouldShowAppLockHintUseCase
import com.bralefen.selnonia.features.timeline.domain.usecase.IGetTimelineUseCase
import com.bralefen.selnonia.features.timeline.ui.state.TimelineEvent
import java.io.File
import kotlin.io.path.createTempDirectory
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain

@OptIn(ExperimentalCoroutinesApi::class)
class TimelineViewModelTest {
    /**
     * A new temporary folder for each test instance, so a flag dismissed in another run cannot
     * leak in.
     */
    private val settingsFile = File(createTempDirectory().toFile(), "settings.properties")

    @BeforeTest
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @AfterTest
    fun tearDown() = Dispatchers.resetMain()

    private fun viewModel() = TimelineViewModel(
        getTimelineUseCase = object : IGetTimelineUseCase {
            // Emits an empty timeline once; only the hint flag matters here.
            override fun invoke() = flowOf(emptyList<Nothing>())
        },
        shouldShowAppLockHintUseCase = object : IShouldShowAppLockHintUseCase {
            // Always reports the hint as due, so a hidden hint can only come from the dismissal.
            override fun invoke() = flowOf(true)
        },
        dismissAppLockHintUseCase = DismissAppLockHintUseCaseImpl(FileSettingsStore(settingsFile)),
    )

    @Test
    fun dismissedAppLockHintStaysAwayAfterRestart() {
        val vm = viewModel()
        assertTrue(vm.state.value.showAppLockHint)

        vm.onEvent(TimelineEvent.DismissAppLockHint)

        assertFalse(vm.state.value.showAppLockHint)
        // The settings file is the only input the two view models share, so the second one's
        // hidden hint must come from what the first one wrote there.
        assertFalse(viewModel().state.value.showAppLockHint)
    }
}
