/*
 * Drives AppLockViewModel over a real AppLockManager that already has a PIN and is locked. Digits
 * are typed as events, and the state is read once verification has finished. The analytics tracker
 * drops every event, and the auth use case always emits a logged-in account. No clock is passed,
 * so the manager's default clock is used and a cooldown does not end during a test.
 */
package com.bralefen.selnonia.features.applock.ui.viewmodel

import com.bralefen.selnonia.desktop.AppPaths
import com.bralefen.selnonia.desktop.FileSettingsStore
import com.bralefen.selnonia.features.applock.data.InMemorySecretStore
import com.bralefen.selnonia.features.applock.data.SecurePinStoreImpl
import com.bralefen.selnonia.features.applock.domain.AppLockManager
import com.bralefen.selnonia.features.applock.ui.state.AppLockEvent
import com.bralefen.selnonia.features.applock.ui.state.AppLockScreenState
import com.bralefen.selnonia.features.applock.ui.state.LockError
import com.bralefen.selnonia.features.core.analytics.domain.AppLockAnalyticsEvent
import com.bralefen.selnonia.features.core.analytics.domain.IAnalyticsTracker
import com.bralefen.selnonia.features.core.analytics.domain.SyncAnalyticsEvent
import com.bralefen.selnonia.features.sync.domain.model.AuthState
import com.bralefen.selnonia.features.sync.domain.usecase.IObserveAuthStateUseCase
import kotlin.io.path.createTempDirectory
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout

@OptIn(ExperimentalCoroutinesApi::class)
class AppLockViewModelTest {
    private lateinit var manager: AppLockManager
    private lateinit var viewModel: AppLockViewModel

    @BeforeTest
    fun setUp() = runBlocking {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        System.setProperty(AppPaths.DATA_DIR_PROPERTY, createTempDirectory().toString())
        val settings = FileSettingsStore()
        manager = AppLockManager(SecurePinStoreImpl(settings, InMemorySecretStore()), settings)
        manager.setupPin(PIN)
        manager.lockNow()
        // Both track overloads do nothing, so analytics has no effect on the outcomes asserted
        // here.
        val tracker = object : IAnalyticsTracker {
            override fun track(event: AppLockAnalyticsEvent) {}
            override fun track(event: SyncAnalyticsEvent) {}
        }
        val auth = object : IObserveAuthStateUseCase {
            override fun invoke() = flowOf(AuthState.LoggedIn("player@example.org"))
        }
        viewModel = AppLockViewModel(manager, tracker, auth)
    }

    @AfterTest
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Types each digit, then waits up to 30 s for the first state that is not verifying and
     * returns it as the result of that entry.
     */
    private suspend fun enter(pin: String): AppLockScreenState {
        pin.forEach { viewModel.onEvent(AppLockEvent.DigitEntered(it.digitToInt())) }
        return withTimeout(30_000) { viewModel.state.first { !it.isVerifying } }
    }

    @Test
    fun wrongPinsShowWrongCodeThenAccessDeniedAndTheFifthStartsTheCooldown() = runBlocking {
        assertEquals(LockError.WrongCode, enter(WRONG).error)
        assertEquals(LockError.WrongCode, enter(WRONG).error)
        // Entries one and two show WrongCode; entries three and four show AccessDenied.
        assertEquals(LockError.AccessDenied, enter(WRONG).error)
        assertEquals(LockError.AccessDenied, enter(WRONG).error)
        val cooling = enter(WRONG)
        assertTrue(cooling.cooldownActive)
        // The fifth wrong entry starts a 30 s cooldown, shown in mm:ss as 00:30.
        assertEquals("00:30", cooling.cooldownLabel)
        // The pad takes no digits while the cooldown runs.
        assertEquals("", enter(PIN).enteredPin)
        assertTrue(manager.locked.value)
    }

    @Test
    fun theRightPinUnlocks() = runBlocking {
        // The initial is the capitalised first letter of the logged-in email.
        assertEquals("P", viewModel.state.value.playerInitial)
        assertTrue(enter(PIN).unlocked)
        viewModel.onEvent(AppLockEvent.UnlockAnimationFinished)
        // The manager's lock is checked only after UnlockAnimationFinished has been sent.
        assertFalse(manager.locked.value)
    }

    private companion object {
        const val PIN = "482915"
        const val WRONG = "907362"
    }
}
