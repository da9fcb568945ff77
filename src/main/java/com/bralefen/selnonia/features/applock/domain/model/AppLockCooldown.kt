package com.bralefen.selnonia.features.applock.domain.model

/**
 * Escalating failed-attempt cooldown — pure policy, no Android dependencies.
 * After every [ATTEMPTS_PER_TIER] consecutive wrong entries the user is locked
 * out for an escalating duration:
 *
 * - Tier 0: 30 seconds
 * - Tier 1: 5 minutes
 * - Tier 2: 1 hour
 * - Tier 3 and beyond: stays at 1 hour (caps here).
 */
object AppLockCooldown {

    /** Failed attempts that trigger a cooldown. */
    const val ATTEMPTS_PER_TIER: Int = 5

    /** Escalating durations (milliseconds), indexed by tier; capped at the last entry. */
    private val tierDurationsMillis = longArrayOf(
        30_000L,     // Tier 0 — 30 s
        300_000L,    // Tier 1 — 5 min
        3_600_000L,  // Tier 2 — 1 h (cap)
    )

    /**
     * Duration (milliseconds) of the cooldown for [level]; levels outside the
     * known tiers are clamped to the first or last tier.
     */
    fun durationForLevel(level: Int): Long =
        tierDurationsMillis[level.coerceIn(0, tierDurationsMillis.lastIndex)]

    /**
     * "MM:SS" countdown text — rounds any fractional second *up* so the text
     * reads "00:01" until the remaining time actually reaches zero.
     */
    fun formatRemaining(remainingMillis: Long): String {
        // Negative input clamps to zero before rounding up, so 1_001 ms gives "00:02" and any
        // value of zero or less gives "00:00".
        val totalSeconds = ((remainingMillis.coerceAtLeast(0L)) + 999L) / 1_000L
        // Minutes are not capped at 59, so the one-hour tier shows "60:00"; three-digit minutes
        // would widen the text.
        val minutes = totalSeconds / 60L
        val seconds = totalSeconds % 60L
        return "${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
    }
}
