/*
 * Checks AppLockManager with the real file settings store, an in-memory secret store and a clock
 * the test controls. Each start() builds a fresh manager and settings store over the same data
 * directory and secret store. A second start() therefore plays the part of an app restart and
 * shows which lock state is read back.
 */
package com.bralefen.selnonia.features.applock.domain

import com.bralefen.selnonia.desktop.AppPaths
import com.bralefen.selnonia.desktop.FileSettingsStore
import com.bralefen.selnonia.features.applock.data.InMemorySecretStore
import com.bralefen.selnonia.features.applock.data.SecurePinStoreImpl
import com.bralefen.selnonia.features.applock.data.UnavailableSecretStore
import com.bralefen.selnonia.features.applock.domain.model.PinAttemptResult
import com.bralefen.selnonia.features.applock.domain.model.PinValidationResult
import kotlin.io.path.createTempDirectory
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertIs
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking

class AppLockManagerTest {
    private val secrets = InMemorySecretStore()
    /**
     * The now and uptime lambdas both read this variable, so adding to it moves wall time and
     * uptime together, and time moves only when a test adds to it.
     */
    private var clock = 1_000_000L

    @BeforeTest
    fun freshDataDir() {
        // Runs before each test, so every test's settings file sits in a new temporary directory;
        // the property must be set before start() constructs FileSettingsStore.
        System.setProperty(AppPaths.DATA_DIR_PROPERTY, createTempDirectory().toString())
    }

    /** A new manager over the same settings file and secret store, as after a restart. */
    private fun start(): AppLockManager {
        val settings = FileSettingsStore()
        return AppLockManager(SecurePinStoreImpl(settings, secrets), settings, now = { clock }, uptime = { clock })
    }

    /**
     * Asserts that the first times - 1 wrong entries each give a plain Wrong, and returns the last
     * result unchecked so the caller can assert it; with times = 5 that is four Wrong results plus
     * the fifth outcome.
     */
    private suspend fun AppLockManager.wrong(times: Int): PinAttemptResult {
        repeat(times - 1) { assertIs<PinAttemptResult.Wrong>(verifyPin(WRONG)) }
        return verifyPin(WRONG)
    }

    @Test
    fun wrongPinsClimbTheCooldownLadderAcrossRestarts() = runBlocking {
        val first = start()
        assertEquals(PinValidationResult.Valid, first.setupPin(PIN))
        first.lockNow()
        assertTrue(first.locked.value)
        first.wrong(4)

        // Restart: the lock is up at start and the four wrong attempts still count.
        val second = start()
        assertTrue(second.locked.value)
        // This is the fifth wrong entry in all, four of them made before the restart, and it opens
        // a 30_000 ms cooldown; during it even the correct PIN is answered with CoolingDown.
        assertEquals(PinAttemptResult.CooldownStarted(30_000), second.verifyPin(WRONG))
        assertEquals(PinAttemptResult.CoolingDown, second.verifyPin(PIN))

        // The running cooldown survives a restart too.
        val third = start()
        clock += 10_000
        // At 10_000 ms into the 30_000 ms cooldown, 20_000 ms remain, and a manager created after
        // the cooldown began reports it.
        assertEquals(20_000L, third.cooldownRemainingMillis())
        clock += 20_000
        // Once a cooldown has fully elapsed, four more entries are plain Wrong and the fifth opens
        // the next rung: 300_000 ms here, then 3_600_000 ms.
        assertEquals(PinAttemptResult.CooldownStarted(300_000), third.wrong(5))
        clock += 300_000
        assertEquals(PinAttemptResult.CooldownStarted(3_600_000), third.wrong(5))
        clock += 3_600_000

        // The right PIN resets the ladder.
        assertEquals(PinAttemptResult.Success, third.verifyPin(PIN))
        // After the success, one wrong entry is reported as Wrong rather than as a cooldown.
        assertEquals(PinAttemptResult.Wrong(1, 4), third.verifyPin(WRONG))
    }

    @Test
    fun returningFromBackgroundLocksOnlyAfterTheGracePeriod() = runBlocking {
        val manager = start()
        manager.setupPin(PIN)
        manager.onEnterBackground()
        // 59_999 ms in the background keeps the app unlocked, and exactly 60_000 ms locks it, so
        // the grace period ends at 60_000 inclusive.
        clock += 59_999
        manager.onEnterForeground()
        assertFalse(manager.locked.value)

        manager.onEnterBackground()
        clock += 60_000
        manager.onEnterForeground()
        assertTrue(manager.locked.value)
    }

    @Test
    fun withoutASecretStoreTheLockIsNotOfferedAndNotEnabled() = runBlocking {
        val settings = FileSettingsStore()
        // No clock lambdas are passed, so the manager uses its defaults.
        val manager = AppLockManager(SecurePinStoreImpl(settings, UnavailableSecretStore), settings)
        assertFalse(manager.isSupported())
        assertFailsWith<IllegalStateException> { manager.setupPin(PIN) }
        assertFalse(manager.enabled.value)
    }

    private companion object {
        const val PIN = "482915"
        const val WRONG = "907362"
    }
}
