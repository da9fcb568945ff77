package selnonia.composeapp.generated.resources

import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceEnvironment
import org.jetbrains.compose.resources.ThemeQualifier
import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.getString
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

/**
 * Reads the generated string and plural records through the Compose resource runtime. The system
 * environment asks AWT for the screen's dpi, so an English environment is built instead (its
 * constructor is internal to the library) to run without a display.
 */
@OptIn(InternalResourceApi::class)
class StringResourcesTest {

    private val english = ResourceEnvironment::class.java.declaredConstructors.single().newInstance(
        LanguageQualifier("en"), RegionQualifier(""), ThemeQualifier.LIGHT, DensityQualifier.MDPI,
    ) as ResourceEnvironment

    @Test
    fun everyStringAndPluralResolvesToText() = runBlocking {
        for ((key, res) in Res.allStringResources) {
            assertTrue(getString(english, res).isNotBlank(), "string $key is empty")
        }
        for ((key, res) in Res.allPluralStringResources) {
            assertTrue(getPluralString(english, res, 1).isNotBlank(), "plural $key is empty")
        }
    }

    @Test
    fun formatArgumentsAndPluralFormsAreFilledIn() = runBlocking {
        assertEquals("Step 2 of 3", getString(english, Res.string.applock_step_indicator, 2, 3))
        assertEquals("1 day", getPluralString(english, Res.plurals.stats_streak_current, 1, 1))
        assertEquals("5 days", getPluralString(english, Res.plurals.stats_streak_current, 5, 5))
    }
}
