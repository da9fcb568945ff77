package com.bralefen.selnonia.features.core.locale.domain

/**
 * Sets the locale the app's texts and dates follow.
 */
interface ILocaleController {
    /** Applies [languageTag] (BCP 47, e.g. "en"); null returns to the system default. */
    fun setLanguage(languageTag: String?)
}
