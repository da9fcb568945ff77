package selnonia.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Each ResourceItem points at the offset and size of one record in values/strings.commonMain.cvr,
 * so a record and its accessor change together.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
private const val MD: String = "composeResources/selnonia.composeapp.generated.resources/"

@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(654311123)
public val Res.plurals.stats_banner_streak: PluralStringResource by 
        lazy { PluralStringResource("plurals:stats_banner_streak", "stats_banner_streak", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9662, 63),
 
)) }

@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(372491929)
public val Res.plurals.stats_streak_best: PluralStringResource by 
        lazy { PluralStringResource("plurals:stats_streak_best", "stats_streak_best", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10201, 77),
 
)) }

@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1366898281)
public val Res.plurals.stats_streak_current: PluralStringResource by 
        lazy { PluralStringResource("plurals:stats_streak_current", "stats_streak_current", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10279, 64),
 
)) }

@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-43812907)
public val Res.plurals.trial_ends_in_days: PluralStringResource by 
        lazy { PluralStringResource("plurals:trial_ends_in_days", "trial_ends_in_days", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12511, 118),
 
)) }

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  map.put("stats_banner_streak", Res.plurals.stats_banner_streak)
  map.put("stats_streak_best", Res.plurals.stats_streak_best)
  map.put("stats_streak_current", Res.plurals.stats_streak_current)
  map.put("trial_ends_in_days", Res.plurals.trial_ends_in_days)
}
