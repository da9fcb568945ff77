package com.bralefen.selnonia.features.applock.domain

import com.bralefen.selnonia.features.applock.domain.model.AppLockCooldown
import com.bralefen.selnonia.features.applock.domain.model.AppLockGracePeriod
import com.bralefen.selnonia.features.applock.domain.model.PinAttemptResult
import com.bralefen.selnonia.features.applock.domain.model.PinValidationResult
import com.bralefen.selnonia.features.applock.domain.model.RecoveryPinOutcome
import com.bralefen.selnonia.features.core.settings.domain.ISettingsStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.datetime.Clock

/**
 * Orchestrator for the PIN app lock. Lock settings and brute-force state are persisted through
 * [ISettingsStore]; the current `locked` state and the background timestamp are in-memory only.
 *
 * Persisted keys:
 *  - `applock_enabled`              Boolean — a PIN is set and the lock is active
 *  - `applock_grace_period`         String  — [AppLockGracePeriod] enum name
 *  - `applock_unlock_sound`         Boolean — play a sound on successful unlock (off by default)
 *  - `applock_biometric_enabled`    Boolean — biometric unlock is armed
 *  - `applock_biometric_stale`      Boolean — biometric unlock was disarmed by a capability/enrollment change
 *  - `applock_wrong_attempts`       Int     — wrong attempts since the last cooldown tier start
 *  - `applock_cooldown_level`       Int     — number of cooldown tiers already served
 *  - `applock_cooldown_start_wall`  Long    — wall-clock ms when the active tier started
 *  - `applock_cooldown_start_uptime`Long    — uptime ms at tier start (reboot detector)
 *  - `applock_cooldown_end_uptime`  Long    — uptime ms at which the tier ends
 *  - `applock_cooldown_tier_ms`     Long    — full length of the active tier (0 = no cooldown)
 *
 * The grace clock is in-memory only, so it resets on process death. The brute-force timers above
 * persist and are re-anchored when read: the persisted uptime detects a reboot, in which case the
 * remaining duration is resumed from the wall clock.
 */
class AppLockManager(
    private val securePinStore: ISecurePinStore,
    private val settingsStore: ISettingsStore,
    private val biometricAuthenticator: IBiometricAuthenticator = NoBiometricAuthenticator,
    private val now: () -> Long = { Clock.System.now().toEpochMilliseconds() },
    private val uptime: () -> Long = { elapsedRealtimeMillis() },
) {

    // This is read once at construction. Later changes go through this class, which updates both
    // the flow and the store.
    private val _enabled = MutableStateFlow(
        settingsStore.getBoolean("applock_enabled", false),
    )
    val enabled: StateFlow<Boolean> = _enabled.asStateFlow()

    // Derive the initial locked state: locked only if the lock is active AND a PIN exists.
    private val _locked = MutableStateFlow(_enabled.value && securePinStore.hasPin())
    val locked: StateFlow<Boolean> = _locked.asStateFlow()

    // null raw value means first run (no key stored) -> use the default.
    private val _gracePeriod = MutableStateFlow(
        AppLockGracePeriod.fromStoredName(settingsStore.getString("applock_grace_period", null)),
    )
    val gracePeriod: StateFlow<AppLockGracePeriod> = _gracePeriod.asStateFlow()

    private val _unlockSoundEnabled = MutableStateFlow(
        settingsStore.getBoolean("applock_unlock_sound", false),
    )
    val unlockSoundEnabled: StateFlow<Boolean> = _unlockSoundEnabled.asStateFlow()

    private val _biometricEnabled = MutableStateFlow(
        settingsStore.getBoolean("applock_biometric_enabled", false),
    )
    val biometricEnabled: StateFlow<Boolean> = _biometricEnabled.asStateFlow()

    // Read once at init from the persisted flag, so a fresh instance sees a stale event
    // raised by an earlier one.
    private val _biometricStale = MutableStateFlow(
        settingsStore.getBoolean("applock_biometric_stale", false),
    )
    val biometricStale: StateFlow<Boolean> = _biometricStale.asStateFlow()

    // In-memory only (process-local by design): reset on process death so a killed-then-reopened
    // app falls back to the cold-start lock. Only the brute-force clocks below persist.
    private var backgroundedAt: Long? = null

    // The counters are restored from the store, so killing the process does not reset progress
    // toward the next tier.
    private var wrongAttempts: Int = settingsStore.getInt("applock_wrong_attempts", 0)
    private var cooldownLevel: Int = settingsStore.getInt("applock_cooldown_level", 0)

    // Re-anchored brute-force clock. All four are persisted; `cooldownTierMs == 0` means "no cooldown".
    private var cooldownStartWall: Long = settingsStore.getLong("applock_cooldown_start_wall", 0)
    private var cooldownStartUptime: Long = settingsStore.getLong("applock_cooldown_start_uptime", 0)
    private var cooldownEndUptime: Long = settingsStore.getLong("applock_cooldown_end_uptime", 0)
    private var cooldownTierMs: Long = settingsStore.getLong("applock_cooldown_tier_ms", 0)

    // Tracks whether a cooldown timer is currently active. Updated whenever the remaining
    // cooldown is queried or a cooldown is armed or reset.
    private val _cooldownActive = MutableStateFlow(computeCooldownRemaining() > 0)
    val cooldownActive: StateFlow<Boolean> = _cooldownActive.asStateFlow()

    /** Whether the secure PIN store is supported on this device. */
    fun isSupported(): Boolean = securePinStore.isSupported()

    /** Validates a PIN without storing it. */
    fun validate(pin: String): PinValidationResult = PinValidator.validate(pin)

    /** Validates, persists, and arms the lock. Returns the validation result (Valid on success). */
    suspend fun setupPin(pin: String): PinValidationResult {
        val result = PinValidator.validate(pin)
        if (result != PinValidationResult.Valid) return result

        // The PIN is stored before the enabled flag. If setPin throws, the flag is never set and
        // the exception reaches the caller.
        securePinStore.setPin(pin)
        settingsStore.putBoolean("applock_enabled", true)
        _enabled.value = true
        // New PIN = fresh start — clear any pre-set ladder counters and persisted cooldown.
        resetLadder()
        // Arm the gate but don't lock the current session — user just set their PIN.
        return PinValidationResult.Valid
    }

    /** Disables the lock and wipes the stored PIN. */
    fun disable() {
        // The order matters: the state is wiped first, then the session is unlocked, so no locked
        // screen is left with no PIN able to open it.
        clearAppLockState()
        _locked.value = false
    }

    /**
     * Wipes every app-lock key to its disabled/default state (including biometric): the stored
     * PIN, the enabled flag, the background timestamp, the brute-force ladder and biometric unlock.
     */
    private fun clearAppLockState() {
        securePinStore.clearPin()
        settingsStore.putBoolean("applock_enabled", false)
        _enabled.value = false
        backgroundedAt = null
        resetLadder()
        disableBiometric()
    }

    /**
     * Commits the post-recovery PIN setup: persist the PIN, arm the lock, reset the brute-force
     * ladder. The PIN is not validated here.
     *
     * If any step throws (other than cancellation), all app-lock state is wiped — including the
     * stored PIN — and [RecoveryPinOutcome.KeystoreDisabled] is returned.
     */
    suspend fun setNewPinAfterRecovery(pin: String): RecoveryPinOutcome = try {
        securePinStore.setPin(pin)
        settingsStore.putBoolean("applock_enabled", true)
        _enabled.value = true
        resetLadder()
        RecoveryPinOutcome.PinSet
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // This clears biometric state as well, not just the PIN and the enabled flag.
        clearAppLockState()
        RecoveryPinOutcome.KeystoreDisabled
    }

    /** Updates the grace period and persists it. */
    fun setGracePeriod(period: AppLockGracePeriod) {
        _gracePeriod.value = period
        settingsStore.putString("applock_grace_period", period.name)
    }

    /** Enables or disables the unlock sound and persists the preference. Off by default. */
    fun setUnlockSoundEnabled(value: Boolean) {
        _unlockSoundEnabled.value = value
        settingsStore.putBoolean("applock_unlock_sound", value)
    }

    /** Live platform biometric capability. */
    fun biometricCapability(): BiometricCapability = biometricAuthenticator.capability()

    /** Whether a biometric unlock can currently be offered (capability check only). */
    fun canOfferBiometric(): Boolean = biometricAuthenticator.capability() == BiometricCapability.AVAILABLE

    /**
     * Whether the lock screen should offer biometric unlock: setting on, key present, AND a live
     * capability probe. A capability downgrade surfaces as a stale state here — the key is
     * cleared and the PIN stays the way in.
     */
    fun biometricAvailableForUnlock(): Boolean {
        // hasKey is only consulted when the setting is on. The stale path is reached only when the
        // setting is on, a key exists, and capability is not AVAILABLE.
        if (!_biometricEnabled.value || !biometricAuthenticator.hasKey()) return false
        if (biometricAuthenticator.capability() == BiometricCapability.AVAILABLE) return true
        markBiometricStale()
        return false
    }

    /**
     * Registers a biometric key and arms biometric unlock on success. Any other outcome leaves
     * the stale flag untouched.
     */
    suspend fun registerBiometric(): BiometricResult {
        val result = biometricAuthenticator.register()
        if (result == BiometricResult.Success) {
            _biometricEnabled.value = true
            settingsStore.putBoolean("applock_biometric_enabled", true)
            clearBiometricStale() // a fresh key voids any stale flag
        }
        return result
    }

    /**
     * Per-use biometric auth on the lock screen. On [BiometricResult.EnrollmentChanged] the
     * mechanism disarms itself (key deleted, flag off, stale flag on).
     */
    suspend fun authenticateBiometric(): BiometricResult {
        val result = biometricAuthenticator.authenticate()
        if (result == BiometricResult.EnrollmentChanged) markBiometricStale()
        return result
    }

    /** Biometric master OFF: deletes the key and clears the enabled and stale flags. */
    fun disableBiometric() {
        biometricAuthenticator.clearKey()
        _biometricEnabled.value = false
        settingsStore.putBoolean("applock_biometric_enabled", false)
        clearBiometricStale()
    }

    /** Clears the stale flag, if set, and persists the change. */
    fun clearBiometricStale() {
        // The guard skips the store write when the flag is already clear.
        if (_biometricStale.value) {
            _biometricStale.value = false
            settingsStore.putBoolean("applock_biometric_stale", false)
        }
    }

    /** Captures a biometric disarm: key deletion, biometric flag off, persisted stale flag on. */
    private fun markBiometricStale() {
        // The key is deleted first, so a disarmed state never leaves a usable key behind.
        biometricAuthenticator.clearKey()
        _biometricEnabled.value = false
        settingsStore.putBoolean("applock_biometric_enabled", false)
        _biometricStale.value = true
        settingsStore.putBoolean("applock_biometric_stale", true)
    }

    /**
     * Forces an immediate lock, if the lock is active and a PIN exists. This does NOT clear any
     * brute-force state — an immediate lock is not a verify attempt.
     */
    fun lockNow() {
        if (_enabled.value && securePinStore.hasPin()) {
            _locked.value = true
        }
    }

    /** Records when the app goes to background. */
    fun onEnterBackground() {
        backgroundedAt = now()
    }

    /**
     * Re-evaluates lock state on return to foreground. Locks when the app was away for at least
     * the configured grace period. Edge cases:
     *  - No known backgrounded time: no-op.
     *  - Lock disabled or no PIN: no-op.
     *  - Already locked: no-op (idempotent).
     *
     * Both [backgroundedAt] and [now] are wall-clock, so a backward clock step during background
     * makes the elapsed time negative and the app is not locked.
     */
    fun onEnterForeground() {
        // The timestamp is consumed before the enabled check, so it is discarded even when the
        // lock is off. A second foreground call without a background call does nothing.
        val since = backgroundedAt ?: return
        backgroundedAt = null
        if (!_enabled.value || !securePinStore.hasPin()) return
        if (_locked.value) return
        val elapsedMs = now() - since
        // The comparison is >=, so a zero-millisecond grace period locks on every return. With a
        // 30000 ms grace period, an absence of exactly 30000 ms locks.
        if (elapsedMs >= _gracePeriod.value.millis) {
            _locked.value = true
        }
    }

    /**
     * Verifies [pin] against the stored copy. Wrong attempts persist across process death and
     * escalate through [AppLockCooldown.durationForLevel]; after the cooldown elapses another 5
     * attempts earn the next tier.
     */
    suspend fun verifyPin(pin: String): PinAttemptResult {
        // This check runs before the PIN store is consulted, so attempts during a cooldown are
        // neither verified nor counted.
        if (cooldownRemainingMillis() > 0) return PinAttemptResult.CoolingDown
        return when (securePinStore.verifyPin(pin)) {
            PinVerifyResult.Match -> {
                resetLadder()
                PinAttemptResult.Success
            }
            // An unavailable store leaves the counters and timer untouched, so this never counts
            // as a wrong attempt.
            PinVerifyResult.Unavailable -> PinAttemptResult.KeystoreUnavailable
            PinVerifyResult.Mismatch -> {
                wrongAttempts += 1
                if (wrongAttempts >= AppLockCooldown.ATTEMPTS_PER_TIER) {
                    // The level is read before it is incremented, so the first tier uses level 0,
                    // the next level 1, and so on.
                    val duration = AppLockCooldown.durationForLevel(cooldownLevel)
                    // The timer is armed and persisted before the counters change, so the stored
                    // cooldown exists by the time the bumped level is saved.
                    armCooldown(duration, now(), uptime())
                    _cooldownActive.value = true
                    // Zeroing the attempts means another 5 mismatches are needed after this tier
                    // ends to reach the next tier.
                    wrongAttempts = 0
                    cooldownLevel += 1
                    persistLadderCounters()
                    PinAttemptResult.CooldownStarted(duration)
                } else {
                    persistLadderCounters()
                    // For example, a third mismatch returns Wrong(3, 2).
                    PinAttemptResult.Wrong(wrongAttempts, AppLockCooldown.ATTEMPTS_PER_TIER - wrongAttempts)
                }
            }
        }
    }

    /**
     * Remaining cooldown in millis (0 = no cooldown active). Re-anchors the persisted timer to the
     * current process: within the same boot the uptime end is used; after a reboot (current
     * uptime below the persisted start) the remaining duration is resumed from the wall clock.
     * Every re-anchor re-persists so the store matches the in-memory clock.
     */
    fun cooldownRemainingMillis(): Long {
        val remaining = computeCooldownRemaining()
        // Every query refreshes cooldownActive, so observers see an expiry the first time the
        // remaining time is read.
        _cooldownActive.value = remaining > 0L
        return remaining
    }

    /** Clears the locked state. Called by the UI after successful PIN verification. */
    fun unlock() {
        _locked.value = false
        // Clearing the timestamp stops a later foreground call from re-locking based on an absence
        // that ended before this unlock.
        backgroundedAt = null
        // Counters are deliberately NOT cleared — only a successful verifyPin resets them.
    }

    private fun computeCooldownRemaining(): Long {
        // A tier length of 0 is the only "no cooldown" marker; the other three fields are not
        // checked.
        if (cooldownTierMs == 0L) return 0L // no active cooldown
        val wallNow = now()
        val upNow = uptime()
        return when {
            // Backward wall-clock jump: fail closed — re-anchor onto the current wall instant
            // with the full tier remaining.
            wallNow < cooldownStartWall -> {
                // This re-arms and persists with the current wall and uptime, so the full tier
                // restarts from now rather than resuming the remainder.
                armCooldown(cooldownTierMs, wallNow, upNow)
                cooldownTierMs
            }
            // Same boot (uptime advanced): the persisted uptime end is authoritative.
            upNow >= cooldownStartUptime -> {
                // Same-boot example: a 60000 ms tier armed at uptime 10000 ends at uptime 70000,
                // so at uptime 40000 this returns 30000 whatever the wall clock says.
                val remaining = cooldownEndUptime - upNow
                if (remaining <= 0L) {
                    clearCooldownState()
                    0L
                } else {
                    remaining
                }
            }
            // Reboot (uptime reset): resume the remaining wall-clock duration on the new uptime base.
            else -> {
                // Reboot example: start wall 1000000 with a 60000 ms tier gives endWall 1060000;
                // at wall 1030000, 30000 ms remain.
                val endWall = cooldownStartWall + cooldownTierMs
                val remaining = endWall - wallNow
                if (remaining <= 0L) {
                    clearCooldownState()
                    0L
                } else {
                    // Re-basing onto the new uptime makes the next read in this boot take the
                    // same-boot branch. Continuing the example, uptime 5000 gives end 35000.
                    cooldownStartUptime = upNow
                    cooldownEndUptime = upNow + remaining
                    persistCooldownState()
                    remaining
                }
            }
        }
    }

    private fun armCooldown(durationMs: Long, wallNow: Long, upNow: Long) {
        cooldownStartWall = wallNow
        cooldownStartUptime = upNow
        cooldownEndUptime = upNow + durationMs
        cooldownTierMs = durationMs
        persistCooldownState()
    }

    private fun clearCooldownState() {
        cooldownStartWall = 0
        cooldownStartUptime = 0
        cooldownEndUptime = 0
        cooldownTierMs = 0
        persistCooldownState()
    }

    /** Clears every ladder counter + persisted cooldown and ZEROES the in-memory mirrors. */
    private fun resetLadder() {
        wrongAttempts = 0
        cooldownLevel = 0
        persistLadderCounters()
        clearCooldownState() // zeroes the in-memory cooldown fields (mirrors the persisted clear)
        _cooldownActive.value = false
    }

    private fun persistLadderCounters() {
        settingsStore.putInt("applock_wrong_attempts", wrongAttempts)
        settingsStore.putInt("applock_cooldown_level", cooldownLevel)
    }

    private fun persistCooldownState() {
        settingsStore.putLong("applock_cooldown_start_wall", cooldownStartWall)
        settingsStore.putLong("applock_cooldown_start_uptime", cooldownStartUptime)
        settingsStore.putLong("applock_cooldown_end_uptime", cooldownEndUptime)
        settingsStore.putLong("applock_cooldown_tier_ms", cooldownTierMs)
    }

}
