package com.bralefen.selnonia.features.core.locale.domain

import com.bralefen.selnonia.features.core.settings.domain.ISettingsStore
import com.bralefen.selnonia.features.core.settings.domain.PreferenceKeys
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The app language: kept under [PreferenceKeys.LANGUAGE] and applied through [ILocaleController].
 * A null language means the system default. The kept choice is applied on creation.
 */
class LanguageManager(
    private val settingsStore: ISettingsStore,
    private val localeController: ILocaleController,
) {
    /** Language tags the app has texts for. */
    val languages: List<String> = listOf("en")

    /** A missing or no longer offered stored tag falls back to the system default. */
    private val _language = MutableStateFlow(
        settingsStore.getString(PreferenceKeys.LANGUAGE, null)?.takeIf { it in languages },
    )
    val language: StateFlow<String?> = _language.asStateFlow()

    init {
        localeController.setLanguage(_language.value)
    }

    /** Keeps and applies [languageTag]; null returns to the system default. */
    fun select(languageTag: String?) {
        if (languageTag == null) {
            settingsStore.remove(PreferenceKeys.LANGUAGE)
        } else {
            settingsStore.putString(PreferenceKeys.LANGUAGE, languageTag)
        }
        _language.value = languageTag
        localeController.setLanguage(languageTag)
    }
}
