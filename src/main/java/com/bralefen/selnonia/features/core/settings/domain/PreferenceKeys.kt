/*
 * Gathers the string keys used with the settings store, grouped by feature; the theme controller
 * stores the selected theme's id under THEME.
 */
package com.bralefen.selnonia.features.core.settings.domain

/**
 * Each constant is the stored key itself, so changing a value leaves earlier data under the old
 * key, and lookups then return the caller's default.
 */
object PreferenceKeys {
    const val HAS_CREATED_FIRST_SAVE = "has_created_first_save"
    const val LANGUAGE = "app_language"
    const val THEME = "app_theme"

    // The account's subscription as its profile last gave it, so the trial holds from the start
    const val SUBSCRIPTION_STATUS = "subscription_status"
    const val TRIAL_ENDS_AT = "trial_ends_at"

    // App Lock
    const val APPLOCK_ENABLED = "applock_enabled"
    const val APPLOCK_GRACE_PERIOD = "applock_grace_period"
    const val APPLOCK_UNLOCK_SOUND = "applock_unlock_sound"
    const val APPLOCK_WRONG_ATTEMPTS = "applock_wrong_attempts"
    const val APPLOCK_COOLDOWN_LEVEL = "applock_cooldown_level"
    const val APPLOCK_COOLDOWN_START_WALL = "applock_cooldown_start_wall"
    const val APPLOCK_COOLDOWN_START_UPTIME = "applock_cooldown_start_uptime"
    const val APPLOCK_COOLDOWN_END_UPTIME = "applock_cooldown_end_uptime"
    const val APPLOCK_COOLDOWN_TIER_MS = "applock_cooldown_tier_ms"

    // Biometric unlock
    const val APPLOCK_BIOMETRIC_ENABLED = "applock_biometric_enabled"
    const val APPLOCK_BIOMETRIC_STALE = "applock_biometric_stale"
    const val APPLOCK_HINT_DISMISSED = "applock_hint_dismissed"
}
