package com.bralefen.selnonia.features.core.locale.data

import com.bralefen.selnonia.features.core.locale.domain.ILocaleController
import java.util.Locale

/**
 * Sets the JVM default [Locale], which PlatformDateFormatter and the string resources read.
 */
class LocaleControllerImpl : ILocaleController {

    /** The system's locale, captured before any choice replaces it. */
    private val systemDefault: Locale = Locale.getDefault()

    override fun setLanguage(languageTag: String?) {
        Locale.setDefault(languageTag?.let(Locale::forLanguageTag) ?: systemDefault)
    }
}
