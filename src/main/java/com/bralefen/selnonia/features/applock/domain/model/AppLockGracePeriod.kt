package com.bralefen.selnonia.features.applock.domain.model

/**
 * Grace period before the app requires the PIN again
 * (0s / 15s / 1min / 5min / 15min, default 1 min).
 *
 * [millis] is the grace period in milliseconds.
 */
enum class AppLockGracePeriod(val millis: Long) {
    Immediately(0L),
    Seconds15(15_000L),
    Minute1(60_000L),
    Minutes5(300_000L),
    Minutes15(900_000L),
    ;

    /**
     * Lookup matches on the entry name, so renaming an entry silently resets stored choices to
     * Default.
     */
    companion object {
        /** Default grace period. */
        val Default: AppLockGracePeriod = Minute1

        /** Parses a persisted [AppLockGracePeriod.name] value, falling back to [Default] for unknown values. */
        fun fromStoredName(name: String?): AppLockGracePeriod =
            entries.firstOrNull { it.name == name } ?: Default
    }
}
