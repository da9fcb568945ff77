/*
 * Keeps the selected theme in a state flow seeded from the settings store, and writes each new
 * selection back under the THEME key.
 */
package com.bralefen.selnonia.features.core.theme.data

import com.bralefen.selnonia.features.core.settings.domain.ISettingsStore
import com.bralefen.selnonia.features.core.settings.domain.PreferenceKeys
import com.bralefen.selnonia.features.core.theme.domain.AppTheme
import com.bralefen.selnonia.features.core.theme.domain.IThemeController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ThemeControllerImpl(
    private val settingsStore: ISettingsStore,
) : IThemeController {

    /**
     * A missing or unrecognised stored id falls back to DEFAULT, while a stored "gba" restores
     * GBA.
     */
    private val _theme = MutableStateFlow(
        AppTheme.fromId(settingsStore.getString(PreferenceKeys.THEME, null)) ?: AppTheme.DEFAULT,
    )

    override val theme: StateFlow<AppTheme> = _theme.asStateFlow()

    override fun select(theme: AppTheme) {
        _theme.value = theme
        // Persists the id so the next instance starts with this theme.
        settingsStore.putString(PreferenceKeys.THEME, theme.id)
    }
}
