/*
 * Checks that LanguageManager keeps the chosen language in the settings file and applies it to the
 * JVM default locale. Every test first sets the default to Germany to stand in for the system
 * locale, and the original default is put back after each test.
 */
package com.bralefen.selnonia.features.core.locale.domain

import com.bralefen.selnonia.desktop.FileSettingsStore
import com.bralefen.selnonia.features.core.locale.data.LocaleControllerImpl
import com.bralefen.selnonia.features.core.settings.domain.PreferenceKeys
import com.bralefen.selnonia.features.core.util.AppDateFormatter
import java.io.File
import java.util.Locale
import kotlin.io.path.createTempDirectory
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.datetime.LocalDate

class LanguageManagerTest {
    /**
     * Captured when the test instance is created, before any test changes the default.
     */
    private val systemLocale = Locale.getDefault()
    private val file = File(createTempDirectory().toFile(), "settings.properties")

    @AfterTest
    fun restoreLocale() = Locale.setDefault(systemLocale)

    @Test
    fun keptChoiceIsAppliedAtNextStartAndDatesFollowIt() {
        Locale.setDefault(Locale.GERMANY)
        LanguageManager(FileSettingsStore(file), LocaleControllerImpl()).select("en")

        // A fresh start on a German system.
        Locale.setDefault(Locale.GERMANY)
        val restarted = LanguageManager(FileSettingsStore(file), LocaleControllerImpl())

        assertEquals("en", restarted.language.value)
        assertEquals(Locale.ENGLISH, Locale.getDefault())
        // Dates are formatted for January 2, 2024 after the English choice has been applied at
        // start.
        assertTrue("Jan" in AppDateFormatter.date(LocalDate(2024, 1, 2)))
    }

    @Test
    fun unknownOrClearedChoiceFallsBackToSystemDefault() {
        Locale.setDefault(Locale.GERMANY)
        val store = FileSettingsStore(file)
        store.putString(PreferenceKeys.LANGUAGE, "xx")
        val manager = LanguageManager(store, LocaleControllerImpl())
        // An unrecognised stored code gives no language and leaves the system default untouched.
        assertNull(manager.language.value)
        assertEquals(Locale.GERMANY, Locale.getDefault())

        manager.select("en")
        manager.select(null)
        assertEquals(Locale.GERMANY, Locale.getDefault())
        // Clearing the choice restores Germany and also removes the stored key.
        assertNull(store.getString(PreferenceKeys.LANGUAGE, null))
    }
}
