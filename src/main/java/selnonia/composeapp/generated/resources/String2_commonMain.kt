/*
 * Declares one StringResource accessor per text key as an extension property on Res.string, and a
 * function that puts all of them into a map supplied by the caller. Each accessor wraps a single
 * ResourceItem made of an empty qualifier set, the MD prefix joined to
 * values/strings.commonMain.cvr, and a byte offset and length into that file. Keys run in
 * alphabetical order, and offsets rise in the same order, from 9158 up to the range that ends
 * before 12747. No StringResource is built until its property is first read, either directly or
 * through _collectCommonMainString2Resources, which reads every one of them.
 */
package selnonia.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Each ResourceItem points at the offset and size of one record in values/strings.commonMain.cvr,
 * so a record and its accessor change together.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
private const val MD: String = "composeResources/selnonia.composeapp.generated.resources/"

/**
 * The first argument is the bare key prefixed with "string:", and the second is the bare key
 * itself, which must match the map key used below. lazy builds the StringResource on first read
 * and returns that same instance afterwards. This record covers bytes [9158, 9208), and the next
 * one starts at 9209.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1293624164)
public val Res.string.settings_sound_effects: StringResource by 
        lazy { StringResource("string:settings_sound_effects", "settings_sound_effects", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9158, 50),
 
)) }

/**
 * 9209 = 9158 + 50 + 1, because consecutive records here sit one byte apart. With this layout,
 * lengthening the record above by n bytes would push this offset and every later one by n.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(602928673)
public val Res.string.settings_theme: StringResource by 
        lazy { StringResource("string:settings_theme", "settings_theme", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9209, 30),
 
)) }

/**
 * The 42 bytes run from 9240 to 9281. The empty setOf() means this item carries no qualifiers, and
 * it is the only item in its set.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1482618327)
public val Res.string.settings_theme_default: StringResource by 
        lazy { StringResource("string:settings_theme_default", "settings_theme_default", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9240, 42),
 
)) }

/**
 * At 54 bytes, ending before 9337, this is the longest record among the settings_ keys in this
 * file.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(565982745)
public val Res.string.settings_theme_gameboy_dmg: StringResource by 
        lazy { StringResource("string:settings_theme_gameboy_dmg", "settings_theme_gameboy_dmg", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9283, 54),
 
)) }

/**
 * This record has the same 30-byte size as settings_theme, so only the offset, 9338, tells the two
 * apart.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1144156958)
public val Res.string.settings_theme_gba: StringResource by 
        lazy { StringResource("string:settings_theme_gba", "settings_theme_gba", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9338, 30),
 
)) }

/**
 * The 34 bytes from 9369 end before 9403, which puts the first stats_ record at 9404.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-356381558)
public val Res.string.settings_title: StringResource by 
        lazy { StringResource("string:settings_title", "settings_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9369, 34),
 
)) }

/**
 * The first stats_ record covers 85 bytes, [9404, 9489), and the one-byte step places
 * stats_banner_best at 9490.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1133456209)
public val Res.string.stats_banner_a11y: StringResource by 
        lazy { StringResource("string:stats_banner_a11y", "stats_banner_a11y", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9404, 85),
 
)) }

/**
 * 9490 + 41 = 9531, so the next record begins at 9532.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-440301813)
public val Res.string.stats_banner_best: StringResource by 
        lazy { StringResource("string:stats_banner_best", "stats_banner_best", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9490, 41),
 
)) }

/**
 * This 80-byte record spans [9532, 9612).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-826201773)
public val Res.string.stats_banner_first_save_hint: StringResource by 
        lazy { StringResource("string:stats_banner_first_save_hint", "stats_banner_first_save_hint", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9532, 80),
 
)) }

/**
 * This record covers [9613, 9661). The record below does not follow it by one byte.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1940224581)
public val Res.string.stats_banner_level_title: StringResource by 
        lazy { StringResource("string:stats_banner_level_title", "stats_banner_level_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9613, 48),
 
)) }

/**
 * This offset is not the previous end plus one: the record above ends before 9661, but this one
 * starts at 9726. Offsets therefore cannot be rebuilt by adding up sizes and must match where the
 * record really sits in the .cvr file.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-829716713)
public val Res.string.stats_banner_xp: StringResource by 
        lazy { StringResource("string:stats_banner_xp", "stats_banner_xp", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9726, 35),
 
)) }

/**
 * The one-byte step holds again here: 9726 + 35 + 1 = 9762.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-333251167)
public val Res.string.stats_banner_xp_fraction: StringResource by 
        lazy { StringResource("string:stats_banner_xp_fraction", "stats_banner_xp_fraction", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9762, 48),
 
)) }

/**
 * This record covers 49 bytes from 9811, ending before 9860.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-117683542)
public val Res.string.stats_journey_checkpoints: StringResource by 
        lazy { StringResource("string:stats_journey_checkpoints", "stats_journey_checkpoints", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9811, 49),
 
)) }

/**
 * It has the same 49-byte size as the record above and starts at 9861 = 9811 + 49 + 1.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1584601117)
public val Res.string.stats_journey_days_active: StringResource by 
        lazy { StringResource("string:stats_journey_days_active", "stats_journey_days_active", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9861, 49),
 
)) }

/**
 * This record spans [9911, 9952).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(908051211)
public val Res.string.stats_journey_entries: StringResource by 
        lazy { StringResource("string:stats_journey_entries", "stats_journey_entries", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9911, 41),
 
)) }

/**
 * This 44-byte record starts at 9953 and ends before 9997.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1948033862)
public val Res.string.stats_journey_header: StringResource by 
        lazy { StringResource("string:stats_journey_header", "stats_journey_header", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9953, 44),
 
)) }

/**
 * This record covers [9998, 10048). The record below is the first with an offset above 10000.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1950789679)
public val Res.string.stats_journey_member_since: StringResource by 
        lazy { StringResource("string:stats_journey_member_since", "stats_journey_member_since", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9998, 50),
 
)) }

/**
 * 10049 = 9998 + 50 + 1. The size of 49 ends the range before 10098.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1980715206)
public val Res.string.stats_journey_total_saves: StringResource by 
        lazy { StringResource("string:stats_journey_total_saves", "stats_journey_total_saves", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10049, 49),
 
)) }

/**
 * This record spans [10099, 10147).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-423902969)
public val Res.string.stats_level_a11y: StringResource by 
        lazy { StringResource("string:stats_level_a11y", "stats_level_a11y", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10099, 48),
 
)) }

/**
 * This 52-byte record ends before 10200, and the record below does not start at 10201.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1989612534)
public val Res.string.stats_next_level: StringResource by 
        lazy { StringResource("string:stats_next_level", "stats_next_level", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10148, 52),
 
)) }

/**
 * This offset jumps to 10344 although the record above ends before 10200. Like stats_banner_xp, it
 * has to be read from the actual layout rather than computed.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-613826268)
public val Res.string.stats_streak_header: StringResource by 
        lazy { StringResource("string:stats_streak_header", "stats_streak_header", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10344, 35),
 
)) }

/**
 * At 27 bytes, [10380, 10407), this is the smallest record referenced in this file.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-406204360)
public val Res.string.stats_title: StringResource by 
        lazy { StringResource("string:stats_title", "stats_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10380, 27),
 
)) }

/**
 * 10380 + 27 + 1 = 10408, so the one-byte step resumes after the gap above.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(463612865)
public val Res.string.stats_week_header: StringResource by 
        lazy { StringResource("string:stats_week_header", "stats_week_header", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10408, 37),
 
)) }

/**
 * This record spans [10446, 10485).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(363444957)
public val Res.string.stats_xp_header: StringResource by 
        lazy { StringResource("string:stats_xp_header", "stats_xp_header", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10446, 39),
 
)) }

/**
 * This 65-byte record starts at 10486 and ends before 10551.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(316143286)
public val Res.string.stats_xp_progress: StringResource by 
        lazy { StringResource("string:stats_xp_progress", "stats_xp_progress", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10486, 65),
 
)) }

/**
 * This record covers [10552, 10594).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1773929915)
public val Res.string.stats_xp_today: StringResource by 
        lazy { StringResource("string:stats_xp_today", "stats_xp_today", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10552, 42),
 
)) }

/**
 * This is the last stats_ record, [10595, 10637). sync_buy follows at 10638.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-903832067)
public val Res.string.stats_xp_total: StringResource by 
        lazy { StringResource("string:stats_xp_total", "stats_xp_total", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10595, 42),
 
)) }

/**
 * The first sync_ record spans 36 bytes, [10638, 10674).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-2002937745)
public val Res.string.sync_buy: StringResource by 
        lazy { StringResource("string:sync_buy", "sync_buy", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10638, 36),
 
)) }

/**
 * This record covers [10675, 10722).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1194108809)
public val Res.string.sync_cloud_sync_heading: StringResource by 
        lazy { StringResource("string:sync_cloud_sync_heading", "sync_cloud_sync_heading", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10675, 47),
 
)) }

/**
 * This record is 92 bytes long, [10723, 10815), so sync_connected_heading starts at 10816.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-208173288)
public val Res.string.sync_confirmation_email_sent: StringResource by 
        lazy { StringResource("string:sync_confirmation_email_sent", "sync_confirmation_email_sent", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10723, 92),
 
)) }

/**
 * This 42-byte record ends before 10858.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1826790206)
public val Res.string.sync_connected_heading: StringResource by 
        lazy { StringResource("string:sync_connected_heading", "sync_connected_heading", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10816, 42),
 
)) }

/**
 * This record spans [10859, 10896).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1791335824)
public val Res.string.sync_connected_topbar: StringResource by 
        lazy { StringResource("string:sync_connected_topbar", "sync_connected_topbar", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10859, 37),
 
)) }

/**
 * This record covers [10897, 10944).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1709242708)
public val Res.string.sync_create_account: StringResource by 
        lazy { StringResource("string:sync_create_account", "sync_create_account", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10897, 47),
 
)) }

/**
 * It has the same 47-byte size as the record above and starts at 10945 = 10897 + 47 + 1.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1665395616)
public val Res.string.sync_delete_account: StringResource by 
        lazy { StringResource("string:sync_delete_account", "sync_delete_account", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10945, 47),
 
)) }

/**
 * At 139 bytes, [10993, 11132), this is the largest record referenced in this file.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1947750985)
public val Res.string.sync_delete_account_message: StringResource by 
        lazy { StringResource("string:sync_delete_account_message", "sync_delete_account_message", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10993, 139),
 
)) }

/**
 * 11133 = 10993 + 139 + 1. The 53 bytes end before 11186.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(241024)
public val Res.string.sync_delete_account_title: StringResource by 
        lazy { StringResource("string:sync_delete_account_title", "sync_delete_account_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11133, 53),
 
)) }

/**
 * This record spans [11187, 11219).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1018768067)
public val Res.string.sync_email_label: StringResource by 
        lazy { StringResource("string:sync_email_label", "sync_email_label", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11187, 32),
 
)) }

/**
 * This 52-byte record covers [11220, 11272).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(120953089)
public val Res.string.sync_forgot_password: StringResource by 
        lazy { StringResource("string:sync_forgot_password", "sync_forgot_password", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11220, 52),
 
)) }

/**
 * It is also 52 bytes, starting one byte after the record above at 11273.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-439064299)
public val Res.string.sync_full_access: StringResource by 
        lazy { StringResource("string:sync_full_access", "sync_full_access", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11273, 52),
 
)) }

/**
 * This record spans [11326, 11372).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1584110397)
public val Res.string.sync_give_feedback: StringResource by 
        lazy { StringResource("string:sync_give_feedback", "sync_give_feedback", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11326, 46),
 
)) }

/**
 * This record covers [11373, 11415).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(470503924)
public val Res.string.sync_last_sync: StringResource by 
        lazy { StringResource("string:sync_last_sync", "sync_last_sync", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11373, 42),
 
)) }

/**
 * This 32-byte record covers [11416, 11448).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(952840281)
public val Res.string.sync_login_title: StringResource by 
        lazy { StringResource("string:sync_login_title", "sync_login_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11416, 32),
 
)) }

/**
 * This record spans [11449, 11480).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-638101214)
public val Res.string.sync_logout: StringResource by 
        lazy { StringResource("string:sync_logout", "sync_logout", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11449, 31),
 
)) }

/**
 * This 74-byte record covers [11481, 11555).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-314057362)
public val Res.string.sync_one_time_note: StringResource by 
        lazy { StringResource("string:sync_one_time_note", "sync_one_time_note", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11481, 74),
 
)) }

/**
 * This record spans [11556, 11595).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(39813775)
public val Res.string.sync_password_label: StringResource by 
        lazy { StringResource("string:sync_password_label", "sync_password_label", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11556, 39),
 
)) }

/**
 * This record covers [11596, 11643).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-2121658539)
public val Res.string.sync_register_title: StringResource by 
        lazy { StringResource("string:sync_register_title", "sync_register_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11596, 47),
 
)) }

/**
 * This 42-byte record spans [11644, 11686).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1848304193)
public val Res.string.sync_resend_in: StringResource by 
        lazy { StringResource("string:sync_resend_in", "sync_resend_in", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11644, 42),
 
)) }

/**
 * This record covers [11687, 11752).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1506586072)
public val Res.string.sync_reset_email_sent: StringResource by 
        lazy { StringResource("string:sync_reset_email_sent", "sync_reset_email_sent", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11687, 65),
 
)) }

/**
 * This record spans [11753, 11806).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1879733168)
public val Res.string.sync_restore_purchase: StringResource by 
        lazy { StringResource("string:sync_restore_purchase", "sync_restore_purchase", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11753, 53),
 
)) }

/**
 * This 36-byte record covers [11807, 11843).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1239541751)
public val Res.string.sync_sending: StringResource by 
        lazy { StringResource("string:sync_sending", "sync_sending", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11807, 36),
 
)) }

/**
 * This record spans [11844, 11877).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-988738532)
public val Res.string.sync_sync_now: StringResource by 
        lazy { StringResource("string:sync_sync_now", "sync_sync_now", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11844, 33),
 
)) }

/**
 * It has the same 36-byte size as sync_sending and covers [11878, 11914).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-425749714)
public val Res.string.sync_syncing: StringResource by 
        lazy { StringResource("string:sync_syncing", "sync_syncing", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11878, 36),
 
)) }

/**
 * This record spans [11915, 11975).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-237402246)
public val Res.string.sync_toggle_to_login: StringResource by 
        lazy { StringResource("string:sync_toggle_to_login", "sync_toggle_to_login", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11915, 60),
 
)) }

/**
 * This 67-byte record covers [11976, 12043).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1347450030)
public val Res.string.sync_toggle_to_register: StringResource by 
        lazy { StringResource("string:sync_toggle_to_register", "sync_toggle_to_register", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11976, 67),
 
)) }

/**
 * This record spans [12044, 12086).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-229811870)
public val Res.string.sync_trial_expired: StringResource by 
        lazy { StringResource("string:sync_trial_expired", "sync_trial_expired", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12044, 42),
 
)) }

/**
 * This 72-byte record covers [12087, 12159).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1087068281)
public val Res.string.sync_unlock_subtitle: StringResource by 
        lazy { StringResource("string:sync_unlock_subtitle", "sync_unlock_subtitle", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12087, 72),
 
)) }

/**
 * This record spans [12160, 12209).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(341848080)
public val Res.string.sync_unlock_title: StringResource by 
        lazy { StringResource("string:sync_unlock_title", "sync_unlock_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12160, 49),
 
)) }

/**
 * This last sync_ record covers [12210, 12258), and timeline_empty_body follows at 12259.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1325584494)
public val Res.string.sync_version: StringResource by 
        lazy { StringResource("string:sync_version", "sync_version", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12210, 48),
 
)) }

/**
 * This 119-byte record covers [12259, 12378). It is the second largest after
 * sync_delete_account_message.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1386026793)
public val Res.string.timeline_empty_body: StringResource by 
        lazy { StringResource("string:timeline_empty_body", "timeline_empty_body", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12259, 119),
 
)) }

/**
 * This record spans [12379, 12419).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(325660426)
public val Res.string.timeline_empty_title: StringResource by 
        lazy { StringResource("string:timeline_empty_title", "timeline_empty_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12379, 40),
 
)) }

/**
 * This record covers [12420, 12462).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-590743218)
public val Res.string.timeline_title: StringResource by 
        lazy { StringResource("string:timeline_title", "timeline_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12420, 42),
 
)) }

/**
 * This record spans [12463, 12510). The record below does not begin at 12511.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-500827572)
public val Res.string.trial_ended: StringResource by 
        lazy { StringResource("string:trial_ended", "trial_ended", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12463, 47),
 
)) }

/**
 * The offset jumps to 12630 after the record above ends before 12510, so it cannot be derived from
 * the previous offset plus size.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1678052657)
public val Res.string.trial_ends_today: StringResource by 
        lazy { StringResource("string:trial_ends_today", "trial_ends_today", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12630, 56),
 
)) }

/**
 * This record has the highest offset in this file, [12687, 12747).
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-337844935)
public val Res.string.trial_explainer_link: StringResource by 
        lazy { StringResource("string:trial_explainer_link", "trial_explainer_link", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12687, 60),
 
)) }

@InternalResourceApi
internal fun _collectCommonMainString2Resources(map: MutableMap<String, StringResource>) {
  // Each literal key here must equal the second argument of the matching StringResource. If the
  // two differ, the entry is stored under a name that does not match the resource's own key.
  map.put("settings_sound_effects", Res.string.settings_sound_effects)
  map.put("settings_theme", Res.string.settings_theme)
  map.put("settings_theme_default", Res.string.settings_theme_default)
  map.put("settings_theme_gameboy_dmg", Res.string.settings_theme_gameboy_dmg)
  map.put("settings_theme_gba", Res.string.settings_theme_gba)
  map.put("settings_title", Res.string.settings_title)
  map.put("stats_banner_a11y", Res.string.stats_banner_a11y)
  map.put("stats_banner_best", Res.string.stats_banner_best)
  map.put("stats_banner_first_save_hint", Res.string.stats_banner_first_save_hint)
  map.put("stats_banner_level_title", Res.string.stats_banner_level_title)
  map.put("stats_banner_xp", Res.string.stats_banner_xp)
  map.put("stats_banner_xp_fraction", Res.string.stats_banner_xp_fraction)
  map.put("stats_journey_checkpoints", Res.string.stats_journey_checkpoints)
  map.put("stats_journey_days_active", Res.string.stats_journey_days_active)
  map.put("stats_journey_entries", Res.string.stats_journey_entries)
  map.put("stats_journey_header", Res.string.stats_journey_header)
  map.put("stats_journey_member_since", Res.string.stats_journey_member_since)
  map.put("stats_journey_total_saves", Res.string.stats_journey_total_saves)
  map.put("stats_level_a11y", Res.string.stats_level_a11y)
  map.put("stats_next_level", Res.string.stats_next_level)
  map.put("stats_streak_header", Res.string.stats_streak_header)
  map.put("stats_title", Res.string.stats_title)
  map.put("stats_week_header", Res.string.stats_week_header)
  map.put("stats_xp_header", Res.string.stats_xp_header)
  map.put("stats_xp_progress", Res.string.stats_xp_progress)
  map.put("stats_xp_today", Res.string.stats_xp_today)
  map.put("stats_xp_total", Res.string.stats_xp_total)
  // The sync_ entries start here, in the same alphabetical order as the accessors, which makes it
  // easy to check that no accessor is left unregistered.
  map.put("sync_buy", Res.string.sync_buy)
  map.put("sync_cloud_sync_heading", Res.string.sync_cloud_sync_heading)
  map.put("sync_confirmation_email_sent", Res.string.sync_confirmation_email_sent)
  map.put("sync_connected_heading", Res.string.sync_connected_heading)
  map.put("sync_connected_topbar", Res.string.sync_connected_topbar)
  map.put("sync_create_account", Res.string.sync_create_account)
  map.put("sync_delete_account", Res.string.sync_delete_account)
  map.put("sync_delete_account_message", Res.string.sync_delete_account_message)
  map.put("sync_delete_account_title", Res.string.sync_delete_account_title)
  map.put("sync_email_label", Res.string.sync_email_label)
  map.put("sync_forgot_password", Res.string.sync_forgot_password)
  map.put("sync_full_access", Res.string.sync_full_access)
  map.put("sync_give_feedback", Res.string.sync_give_feedback)
  map.put("sync_last_sync", Res.string.sync_last_sync)
  map.put("sync_login_title", Res.string.sync_login_title)
  map.put("sync_logout", Res.string.sync_logout)
  map.put("sync_one_time_note", Res.string.sync_one_time_note)
  map.put("sync_password_label", Res.string.sync_password_label)
  map.put("sync_register_title", Res.string.sync_register_title)
  map.put("sync_resend_in", Res.string.sync_resend_in)
  map.put("sync_reset_email_sent", Res.string.sync_reset_email_sent)
  map.put("sync_restore_purchase", Res.string.sync_restore_purchase)
  map.put("sync_sending", Res.string.sync_sending)
  map.put("sync_sync_now", Res.string.sync_sync_now)
  map.put("sync_syncing", Res.string.sync_syncing)
  map.put("sync_toggle_to_login", Res.string.sync_toggle_to_login)
  map.put("sync_toggle_to_register", Res.string.sync_toggle_to_register)
  map.put("sync_trial_expired", Res.string.sync_trial_expired)
  map.put("sync_unlock_subtitle", Res.string.sync_unlock_subtitle)
  map.put("sync_unlock_title", Res.string.sync_unlock_title)
  map.put("sync_version", Res.string.sync_version)
  // Every put reads its property, so this line builds timeline_empty_body even if nothing else has
  // used it yet.
  map.put("timeline_empty_body", Res.string.timeline_empty_body)
  map.put("timeline_empty_title", Res.string.timeline_empty_title)
  map.put("timeline_title", Res.string.timeline_title)
  map.put("trial_ended", Res.string.trial_ended)
  map.put("trial_ends_today", Res.string.trial_ends_today)
  // The last entry matches the last accessor, trial_explainer_link. A new accessor needs its own
  // put line here, or it will not appear in the map.
  map.put("trial_explainer_link", Res.string.trial_explainer_link)
}
