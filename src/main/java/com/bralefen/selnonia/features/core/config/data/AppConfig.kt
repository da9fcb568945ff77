package com.bralefen.selnonia.features.core.config.data

/**
 * Build and server settings. The Supabase URL and key come from a system property or an
 * environment variable and point at a stand-in server on this machine by default.
 */
object AppConfig {
    val appVersionName: String = "1.0.0"
    val appVersionCode: Int = 1

    val supabaseUrl: String
        get() = setting("retrojournal.supabaseUrl", "RETROJOURNAL_SUPABASE_URL") ?: "http://127.0.0.1:54321"

    val supabaseKey: String
        get() = setting("retrojournal.supabaseKey", "RETROJOURNAL_SUPABASE_KEY") ?: "local-anon-key"

    private fun setting(property: String, env: String): String? =
        System.getProperty(property)?.takeIf { it.isNotBlank() } ?: System.getenv(env)?.takeIf { it.isNotBlank() }
}
