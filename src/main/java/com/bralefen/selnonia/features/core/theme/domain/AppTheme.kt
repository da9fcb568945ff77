package com.bralefen.selnonia.features.core.theme.domain

/**
 * Identifies the app's visual theme. [hasDarkVariant] is `false` for the retro themes.
 */
enum class AppTheme(val id: String, val hasDarkVariant: Boolean) {
    DEFAULT("default", hasDarkVariant = true),
    GAME_BOY_DMG("gameboy_dmg", hasDarkVariant = false),
    GBA("gba", hasDarkVariant = false);

    companion object {
        /**
         * Returns null for a null or unrecognised id; ids must stay unique and unchanged because
         * they are persisted.
         */
        fun fromId(id: String?): AppTheme? = entries.firstOrNull { it.id == id }
    }
}
