package com.bralefen.selnonia.features.applock.domain

/**
 * Masks an email address for display, showing only the first character of the local
 * part: `a••••@domain.tld`. Defensive — no input (empty, `@domain`, missing `@`)
 * throws.
 */
object EmailMasker {
    private const val BULLETS = "••••"

    fun mask(email: String): String {
        val trimmed = email.trim()
        // Trimming first makes a blank or whitespace-only input return just the bullets, before
        // first() could throw.
        if (trimmed.isEmpty()) return BULLETS
        val atIndex = trimmed.indexOf('@')
        return when {
            atIndex < 0 -> "${trimmed.first()}$BULLETS"
            // Only the first '@' counts: "@x.com" gives "••••@x.com", and "a@b@c" gives
            // "a••••@b@c".
            atIndex == 0 -> "$BULLETS${trimmed.substring(atIndex)}"
            else -> "${trimmed.first()}$BULLETS${trimmed.substring(atIndex)}"
        }
    }
}
