/*
 * Exposes the commonMain strings as lazily built StringResource extension properties on
 * Res.string, each pointing at a byte range of the packed file
 * composeResources/selnonia.composeapp.generated.resources/values/strings.commonMain.cvr. A
 * property builds its StringResource on first read and caches it. The StringResource carries an id
 * with a string: prefix, the bare key, and one ResourceItem with no qualifiers plus an offset and
 * a byte size into that file. The records sit in key order, and each one starts one byte past the
 * end of the previous one, running from offset 0 through byte 4682.
 * _collectCommonMainString0Resources reads every property once and stores it in a caller's map
 * under its bare key, so filling the map also runs all the lazy initializers.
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
 * The value is built by Kotlin's lazy, which is synchronized by default, on first read and reused
 * after that. It reads 27 bytes from offset 0, which is bytes 0 to 26, and byte 27 sits between it
 * and the next record at 28.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(834415540)
public val Res.string.action_back: StringResource by 
        lazy { StringResource("string:action_back", "action_back", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 0, 27),
 
)) }

/**
 * Offset 28 is the previous offset 0, plus size 27, plus one gap byte. The 29 bytes cover 28 to
 * 56, so the next record starts at 58.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-87892718)
public val Res.string.action_cancel: StringResource by 
        lazy { StringResource("string:action_cancel", "action_cancel", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28, 29),
 
)) }

/**
 * The first argument is the key with a string: prefix. The second is the bare key that the
 * collector below also uses. This record spans 58 to 85, and the next starts at 87.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(181826209)
public val Res.string.action_close: StringResource by 
        lazy { StringResource("string:action_close", "action_close", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58, 28),
 
)) }

/**
 * 87 + 29 = 116, so this record's last byte is 115 and the next property starts at 117.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1723554756)
public val Res.string.action_delete: StringResource by 
        lazy { StringResource("string:action_delete", "action_delete", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 87, 29),
 
)) }

/**
 * The empty qualifier set leaves this single ResourceItem unqualified. Offset 117 plus 52 bytes
 * ends at byte 168, and the next record is at 170.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(251760242)
public val Res.string.applock_biometric_enable: StringResource by 
        lazy { StringResource("string:applock_biometric_enable", "applock_biometric_enable", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 117, 52),
 
)) }

/**
 * At 107 bytes this is one of the longer records. 170 + 107 = 277, so the next offset is 278.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1350420383)
public val Res.string.applock_biometric_error: StringResource by 
        lazy { StringResource("string:applock_biometric_error", "applock_biometric_error", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 170, 107),
 
)) }

/**
 * 278 + 42 = 320, and the following record begins at 321, keeping the one-byte gap found between
 * every pair of neighbouring records here.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1591587224)
public val Res.string.applock_biometric_skip: StringResource by 
        lazy { StringResource("string:applock_biometric_skip", "applock_biometric_skip", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 278, 42),
 
)) }

/**
 * 138 bytes from 321 reach byte 458, and the next record starts at 460. Resizing any record in the
 * cvr file shifts every later offset, so all of the later offsets must change together.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1538853161)
public val Res.string.applock_biometric_subtitle: StringResource by 
        lazy { StringResource("string:applock_biometric_subtitle", "applock_biometric_subtitle", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 321, 138),
 
)) }

/**
 * Spans 460 to 510, and 460 + 51 + 1 gives 512 as the next offset.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1595739876)
public val Res.string.applock_biometric_title: StringResource by 
        lazy { StringResource("string:applock_biometric_title", "applock_biometric_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 460, 51),
 
)) }

/**
 * First of the applock_cd_ keys. Its 31 bytes from 512 end at byte 542, and the next record is at
 * 544.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-758104173)
public val Res.string.applock_cd_back: StringResource by 
        lazy { StringResource("string:applock_cd_back", "applock_cd_back", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 512, 31),
 
)) }

/**
 * 544 + 33 = 577, and adding the gap byte gives 578 for the following record.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(987584614)
public val Res.string.applock_cd_cancel: StringResource by 
        lazy { StringResource("string:applock_cd_cancel", "applock_cd_cancel", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 544, 33),
 
)) }

/**
 * 49 bytes starting at 578 end at byte 626, and the next record begins at 628.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(559124931)
public val Res.string.applock_cd_delete: StringResource by 
        lazy { StringResource("string:applock_cd_delete", "applock_cd_delete", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 578, 49),
 
)) }

/**
 * 628 + 40 + 1 = 669, the offset the next property uses.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-356267132)
public val Res.string.applock_cd_digit: StringResource by 
        lazy { StringResource("string:applock_cd_digit", "applock_cd_digit", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 628, 40),
 
)) }

/**
 * Spans bytes 669 to 719, and the next record starts at 721.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-562099882)
public val Res.string.applock_cd_lock_now: StringResource by 
        lazy { StringResource("string:applock_cd_lock_now", "applock_cd_lock_now", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 669, 51),
 
)) }

/**
 * 90 bytes from 721 run to byte 810, so the next record is at 812.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(637703571)
public val Res.string.applock_cd_lock_screen: StringResource by 
        lazy { StringResource("string:applock_cd_lock_screen", "applock_cd_lock_screen", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 721, 90),
 
)) }

/**
 * 812 + 67 = 879, and the next record starts at 880.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(2128988755)
public val Res.string.applock_cd_pin_progress: StringResource by 
        lazy { StringResource("string:applock_cd_pin_progress", "applock_cd_pin_progress", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 812, 67),
 
)) }

/**
 * 91 bytes from 880 end at byte 970, and the next record is at 972.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-149133462)
public val Res.string.applock_choose_subtitle: StringResource by 
        lazy { StringResource("string:applock_choose_subtitle", "applock_choose_subtitle", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 880, 91),
 
)) }

/**
 * 972 + 48 = 1020, which is where the following record sits, at 1021 after the gap byte.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-630803121)
public val Res.string.applock_choose_title: StringResource by 
        lazy { StringResource("string:applock_choose_title", "applock_choose_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 972, 48),
 
)) }

/**
 * The first offset past 1000. Its 72 bytes run to byte 1092, and the next record starts at 1094.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(423608106)
public val Res.string.applock_confirm_subtitle: StringResource by 
        lazy { StringResource("string:applock_confirm_subtitle", "applock_confirm_subtitle", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1021, 72),
 
)) }

/**
 * 1094 + 53 = 1147, so the next record is at 1148.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1380787044)
public val Res.string.applock_confirm_title: StringResource by 
        lazy { StringResource("string:applock_confirm_title", "applock_confirm_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1094, 53),
 
)) }

/**
 * 125 bytes from 1148 end at byte 1272, and the next record starts at 1274.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(154646238)
public val Res.string.applock_done_body: StringResource by 
        lazy { StringResource("string:applock_done_body", "applock_done_body", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1148, 125),
 
)) }

/**
 * 1274 + 46 + 1 = 1321, the next property's offset.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1794145935)
public val Res.string.applock_done_enter: StringResource by 
        lazy { StringResource("string:applock_done_enter", "applock_done_enter", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1274, 46),
 
)) }

/**
 * Spans bytes 1321 to 1362, and the next record is at 1364.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1374153599)
public val Res.string.applock_done_title: StringResource by 
        lazy { StringResource("string:applock_done_title", "applock_done_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1321, 42),
 
)) }

/**
 * 1364 + 74 = 1438, and after the gap the next record is at 1439.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1704749880)
public val Res.string.applock_error_mismatch: StringResource by 
        lazy { StringResource("string:applock_error_mismatch", "applock_error_mismatch", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1364, 74),
 
)) }

/**
 * 81 bytes from 1439 end at byte 1519, and the next record starts at 1521.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1847091093)
public val Res.string.applock_error_storage: StringResource by 
        lazy { StringResource("string:applock_error_storage", "applock_error_storage", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1439, 81),
 
)) }

/**
 * 1521 + 102 = 1623, and the following record begins at 1624.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1725909135)
public val Res.string.applock_error_weak: StringResource by 
        lazy { StringResource("string:applock_error_weak", "applock_error_weak", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1521, 102),
 
)) }

/**
 * 99 bytes from 1624 end at byte 1722, and the next record is at 1724.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1770637552)
public val Res.string.applock_forgot_body: StringResource by 
        lazy { StringResource("string:applock_forgot_body", "applock_forgot_body", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1624, 99),
 
)) }

/**
 * 1724 + 42 + 1 = 1767, the offset of the following property.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(675697009)
public val Res.string.applock_forgot_pin: StringResource by 
        lazy { StringResource("string:applock_forgot_pin", "applock_forgot_pin", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1724, 42),
 
)) }

/**
 * Spans bytes 1767 to 1818, and the next record is at 1820.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-878621195)
public val Res.string.applock_forgot_title: StringResource by 
        lazy { StringResource("string:applock_forgot_title", "applock_forgot_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1767, 52),
 
)) }

/**
 * 121 bytes from 1820 end at byte 1940, and the next record is at 1942.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(926621865)
public val Res.string.applock_hint_body: StringResource by 
        lazy { StringResource("string:applock_hint_body", "applock_hint_body", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1820, 121),
 
)) }

/**
 * 1942 + 40 = 1982, and after the gap the next record is at 1983.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-2075396547)
public val Res.string.applock_hint_cta: StringResource by 
        lazy { StringResource("string:applock_hint_cta", "applock_hint_cta", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1942, 40),
 
)) }

/**
 * 47 bytes from 1983 end at byte 2029, and the next record starts at 2031.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1174138934)
public val Res.string.applock_hint_dismiss_cd: StringResource by 
        lazy { StringResource("string:applock_hint_dismiss_cd", "applock_hint_dismiss_cd", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1983, 47),
 
)) }

/**
 * 2031 + 50 = 2081, and the next record is at 2082.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1643457849)
public val Res.string.applock_hint_title: StringResource by 
        lazy { StringResource("string:applock_hint_title", "applock_hint_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2031, 50),
 
)) }

/**
 * 73 bytes from 2082 end at byte 2154, and the next record starts at 2156.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(460004838)
public val Res.string.applock_lock_cooldown: StringResource by 
        lazy { StringResource("string:applock_lock_cooldown", "applock_lock_cooldown", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2082, 73),
 
)) }

/**
 * 2156 + 85 = 2241, and the following record begins at 2242.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-324833941)
public val Res.string.applock_lock_error_denied: StringResource by 
        lazy { StringResource("string:applock_lock_error_denied", "applock_lock_error_denied", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2156, 85),
 
)) }

/**
 * 107 bytes from 2242 end at byte 2348, and the next record is at 2350.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1993634035)
public val Res.string.applock_lock_error_keystore: StringResource by 
        lazy { StringResource("string:applock_lock_error_keystore", "applock_lock_error_keystore", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2242, 107),
 
)) }

/**
 * 2350 + 60 = 2410, and the next record is at 2411.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(572684375)
public val Res.string.applock_lock_error_wrong: StringResource by 
        lazy { StringResource("string:applock_lock_error_wrong", "applock_lock_error_wrong", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2350, 60),
 
)) }

/**
 * 47 bytes from 2411 end at byte 2457, and the next record starts at 2459.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1711998231)
public val Res.string.applock_lock_forgot_pin: StringResource by 
        lazy { StringResource("string:applock_lock_forgot_pin", "applock_lock_forgot_pin", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2411, 47),
 
)) }

/**
 * Same size as the record before it. 2459 + 47 = 2506, and the next record is at 2507.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1414029104)
public val Res.string.applock_lock_header: StringResource by 
        lazy { StringResource("string:applock_lock_header", "applock_lock_header", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2459, 47),
 
)) }

/**
 * 64 bytes from 2507 end at byte 2570, and the next record is at 2572.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(688332432)
public val Res.string.applock_lock_subhead: StringResource by 
        lazy { StringResource("string:applock_lock_subhead", "applock_lock_subhead", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2507, 64),
 
)) }

/**
 * 2572 + 54 = 2626, and the next record begins at 2627.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1113028031)
public val Res.string.applock_lock_use_biometric: StringResource by 
        lazy { StringResource("string:applock_lock_use_biometric", "applock_lock_use_biometric", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2572, 54),
 
)) }

/**
 * 40 bytes from 2627 end at byte 2666, and the next record starts at 2668.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1922394603)
public val Res.string.applock_player_label: StringResource by 
        lazy { StringResource("string:applock_player_label", "applock_player_label", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2627, 40),
 
)) }

/**
 * 2668 + 66 = 2734, and the following record is at 2735.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-779115929)
public val Res.string.applock_recovery_attempts_left: StringResource by 
        lazy { StringResource("string:applock_recovery_attempts_left", "applock_recovery_attempts_left", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2668, 66),
 
)) }

/**
 * 96 bytes from 2735 end at byte 2830, and the next record is at 2832.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-608283496)
public val Res.string.applock_recovery_code_prompt: StringResource by 
        lazy { StringResource("string:applock_recovery_code_prompt", "applock_recovery_code_prompt", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2735, 96),
 
)) }

/**
 * 2832 + 51 = 2883, and the next record begins at 2884.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-2146254688)
public val Res.string.applock_recovery_code_title: StringResource by 
        lazy { StringResource("string:applock_recovery_code_title", "applock_recovery_code_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2832, 51),
 
)) }

/**
 * 90 bytes from 2884 end at byte 2973, and the next record is at 2975.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-615577637)
public val Res.string.applock_recovery_error_expired: StringResource by 
        lazy { StringResource("string:applock_recovery_error_expired", "applock_recovery_error_expired", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2884, 90),
 
)) }

/**
 * 2975 + 99 = 3074, and the next record starts at 3075.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1367494524)
public val Res.string.applock_recovery_error_nosignal: StringResource by 
        lazy { StringResource("string:applock_recovery_error_nosignal", "applock_recovery_error_nosignal", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2975, 99),
 
)) }

/**
 * 106 bytes from 3075 end at byte 3180, and the next record is at 3182.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1943673176)
public val Res.string.applock_recovery_error_ratelimited: StringResource by 
        lazy { StringResource("string:applock_recovery_error_ratelimited", "applock_recovery_error_ratelimited", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3075, 106),
 
)) }

/**
 * 3182 + 96 = 3278, and the following record is at 3279.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-271349792)
public val Res.string.applock_recovery_error_wrong: StringResource by 
        lazy { StringResource("string:applock_recovery_error_wrong", "applock_recovery_error_wrong", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3182, 96),
 
)) }

/**
 * 132 bytes from 3279 end at byte 3410, and the next record starts at 3412.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-889382497)
public val Res.string.applock_recovery_forgot_body_generic: StringResource by 
        lazy { StringResource("string:applock_recovery_forgot_body_generic", "applock_recovery_forgot_body_generic", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3279, 132),
 
)) }

/**
 * 3412 + 82 = 3494, and the next record is at 3495.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1121229769)
public val Res.string.applock_recovery_generic_error: StringResource by 
        lazy { StringResource("string:applock_recovery_generic_error", "applock_recovery_generic_error", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3412, 82),
 
)) }

/**
 * At 151 bytes this is the longest record so far. It spans 3495 to 3645, and the next record
 * starts at 3647.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(101158262)
public val Res.string.applock_recovery_keystore_disabled_body: StringResource by 
        lazy { StringResource("string:applock_recovery_keystore_disabled_body", "applock_recovery_keystore_disabled_body", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3495, 151),
 
)) }

/**
 * 3647 + 76 = 3723, and the next record begins at 3724.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-846415629)
public val Res.string.applock_recovery_keystore_disabled_title: StringResource by 
        lazy { StringResource("string:applock_recovery_keystore_disabled_title", "applock_recovery_keystore_disabled_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3647, 76),
 
)) }

/**
 * 68 bytes from 3724 end at byte 3791, and the next record is at 3793.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(324378380)
public val Res.string.applock_recovery_newpin_body: StringResource by 
        lazy { StringResource("string:applock_recovery_newpin_body", "applock_recovery_newpin_body", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3724, 68),
 
)) }

/**
 * 3793 + 76 = 3869, and the following record is at 3870.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-2041973912)
public val Res.string.applock_recovery_newpin_confirm_body: StringResource by 
        lazy { StringResource("string:applock_recovery_newpin_confirm_body", "applock_recovery_newpin_confirm_body", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3793, 76),
 
)) }

/**
 * 65 bytes from 3870 end at byte 3934, and the next record starts at 3936.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1020052969)
public val Res.string.applock_recovery_newpin_confirm_title: StringResource by 
        lazy { StringResource("string:applock_recovery_newpin_confirm_title", "applock_recovery_newpin_confirm_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3870, 65),
 
)) }

/**
 * 3936 + 53 = 3989, and the next record is at 3990.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-193515206)
public val Res.string.applock_recovery_newpin_title: StringResource by 
        lazy { StringResource("string:applock_recovery_newpin_title", "applock_recovery_newpin_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3936, 53),
 
)) }

/**
 * 47 bytes from 3990 end at byte 4036, and the next record begins at 4038.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(290273736)
public val Res.string.applock_recovery_resend: StringResource by 
        lazy { StringResource("string:applock_recovery_resend", "applock_recovery_resend", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3990, 47),
 
)) }

/**
 * 4038 + 54 = 4092, and the next record is at 4093.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1165521475)
public val Res.string.applock_recovery_resend_in: StringResource by 
        lazy { StringResource("string:applock_recovery_resend_in", "applock_recovery_resend_in", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4038, 54),
 
)) }

/**
 * 38 bytes from 4093 end at byte 4130, and the next record starts at 4132.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-906528412)
public val Res.string.applock_recovery_retry: StringResource by 
        lazy { StringResource("string:applock_recovery_retry", "applock_recovery_retry", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4093, 38),
 
)) }

/**
 * 4132 + 46 = 4178, and the following record is at 4179.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1600308295)
public val Res.string.applock_recovery_send_code: StringResource by 
        lazy { StringResource("string:applock_recovery_send_code", "applock_recovery_send_code", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4132, 46),
 
)) }

/**
 * 54 bytes from 4179 end at byte 4232, and the next record is at 4234.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(54858630)
public val Res.string.applock_recovery_send_test: StringResource by 
        lazy { StringResource("string:applock_recovery_send_test", "applock_recovery_send_test", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4179, 54),
 
)) }

/**
 * 4234 + 48 = 4282, and the next record begins at 4283.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(172861624)
public val Res.string.applock_recovery_sending: StringResource by 
        lazy { StringResource("string:applock_recovery_sending", "applock_recovery_sending", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4234, 48),
 
)) }

/**
 * 163 bytes from 4283 end at byte 4445, and the next record starts at 4447.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(579421911)
public val Res.string.applock_recovery_setup_subtitle: StringResource by 
        lazy { StringResource("string:applock_recovery_setup_subtitle", "applock_recovery_setup_subtitle", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4283, 163),
 
)) }

/**
 * At 179 bytes this is the largest record in the set. 4447 + 179 = 4626, so the next record is at
 * 4627.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-169524557)
public val Res.string.applock_recovery_setup_subtitle_generic: StringResource by 
        lazy { StringResource("string:applock_recovery_setup_subtitle_generic", "applock_recovery_setup_subtitle_generic", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4447, 179),
 
)) }

/**
 * The last record. Its 56 bytes from 4627 end at byte 4682, the highest offset any accessor here
 * reads.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1665589051)
public val Res.string.applock_recovery_setup_title: StringResource by 
        lazy { StringResource("string:applock_recovery_setup_title", "applock_recovery_setup_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4627, 56),
 
)) }

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading the property runs its lazy initializer, so every accessor listed here is built by the
  // time the function returns. put replaces any entry already stored under the same key, and its
  // returned previous value is dropped.
  map.put("action_back", Res.string.action_back)
  map.put("action_cancel", Res.string.action_cancel)
  map.put("action_close", Res.string.action_close)
  map.put("action_delete", Res.string.action_delete)
  // Keys go in the same sorted order as the declarations and offsets above, so a missing or
  // doubled line shows up when the two lists are compared.
  map.put("applock_biometric_enable", Res.string.applock_biometric_enable)
  map.put("applock_biometric_error", Res.string.applock_biometric_error)
  map.put("applock_biometric_skip", Res.string.applock_biometric_skip)
  map.put("applock_biometric_subtitle", Res.string.applock_biometric_subtitle)
  map.put("applock_biometric_title", Res.string.applock_biometric_title)
  // The map is keyed by this literal, not by the StringResource's own key argument, so the literal
  // and that argument have to be kept equal by hand.
  map.put("applock_cd_back", Res.string.applock_cd_back)
  map.put("applock_cd_cancel", Res.string.applock_cd_cancel)
  map.put("applock_cd_delete", Res.string.applock_cd_delete)
  map.put("applock_cd_digit", Res.string.applock_cd_digit)
  map.put("applock_cd_lock_now", Res.string.applock_cd_lock_now)
  map.put("applock_cd_lock_screen", Res.string.applock_cd_lock_screen)
  map.put("applock_cd_pin_progress", Res.string.applock_cd_pin_progress)
  map.put("applock_choose_subtitle", Res.string.applock_choose_subtitle)
  map.put("applock_choose_title", Res.string.applock_choose_title)
  map.put("applock_confirm_subtitle", Res.string.applock_confirm_subtitle)
  map.put("applock_confirm_title", Res.string.applock_confirm_title)
  map.put("applock_done_body", Res.string.applock_done_body)
  map.put("applock_done_enter", Res.string.applock_done_enter)
  map.put("applock_done_title", Res.string.applock_done_title)
  // Every put targets the caller's map directly. A read-only map passed as MutableMap, or a map
  // shared with other collectors, gets these entries mixed in with whatever it already holds.
  map.put("applock_error_mismatch", Res.string.applock_error_mismatch)
  map.put("applock_error_storage", Res.string.applock_error_storage)
  map.put("applock_error_weak", Res.string.applock_error_weak)
  map.put("applock_forgot_body", Res.string.applock_forgot_body)
  map.put("applock_forgot_pin", Res.string.applock_forgot_pin)
  map.put("applock_forgot_title", Res.string.applock_forgot_title)
  map.put("applock_hint_body", Res.string.applock_hint_body)
  map.put("applock_hint_cta", Res.string.applock_hint_cta)
  map.put("applock_hint_dismiss_cd", Res.string.applock_hint_dismiss_cd)
  map.put("applock_hint_title", Res.string.applock_hint_title)
  map.put("applock_lock_cooldown", Res.string.applock_lock_cooldown)
  map.put("applock_lock_error_denied", Res.string.applock_lock_error_denied)
  map.put("applock_lock_error_keystore", Res.string.applock_lock_error_keystore)
  map.put("applock_lock_error_wrong", Res.string.applock_lock_error_wrong)
  map.put("applock_lock_forgot_pin", Res.string.applock_lock_forgot_pin)
  map.put("applock_lock_header", Res.string.applock_lock_header)
  map.put("applock_lock_subhead", Res.string.applock_lock_subhead)
  map.put("applock_lock_use_biometric", Res.string.applock_lock_use_biometric)
  map.put("applock_player_label", Res.string.applock_player_label)
  // The 66 keys here are all distinct, so no put in this call overwrites another one from the same
  // call.
  map.put("applock_recovery_attempts_left", Res.string.applock_recovery_attempts_left)
  map.put("applock_recovery_code_prompt", Res.string.applock_recovery_code_prompt)
  map.put("applock_recovery_code_title", Res.string.applock_recovery_code_title)
  map.put("applock_recovery_error_expired", Res.string.applock_recovery_error_expired)
  map.put("applock_recovery_error_nosignal", Res.string.applock_recovery_error_nosignal)
  map.put("applock_recovery_error_ratelimited", Res.string.applock_recovery_error_ratelimited)
  map.put("applock_recovery_error_wrong", Res.string.applock_recovery_error_wrong)
  map.put("applock_recovery_forgot_body_generic", Res.string.applock_recovery_forgot_body_generic)
  map.put("applock_recovery_generic_error", Res.string.applock_recovery_generic_error)
  map.put("applock_recovery_keystore_disabled_body", Res.string.applock_recovery_keystore_disabled_body)
  map.put("applock_recovery_keystore_disabled_title", Res.string.applock_recovery_keystore_disabled_title)
  map.put("applock_recovery_newpin_body", Res.string.applock_recovery_newpin_body)
  map.put("applock_recovery_newpin_confirm_body", Res.string.applock_recovery_newpin_confirm_body)
  map.put("applock_recovery_newpin_confirm_title", Res.string.applock_recovery_newpin_confirm_title)
  map.put("applock_recovery_newpin_title", Res.string.applock_recovery_newpin_title)
  map.put("applock_recovery_resend", Res.string.applock_recovery_resend)
  map.put("applock_recovery_resend_in", Res.string.applock_recovery_resend_in)
  map.put("applock_recovery_retry", Res.string.applock_recovery_retry)
  map.put("applock_recovery_send_code", Res.string.applock_recovery_send_code)
  map.put("applock_recovery_send_test", Res.string.applock_recovery_send_test)
  map.put("applock_recovery_sending", Res.string.applock_recovery_sending)
  map.put("applock_recovery_setup_subtitle", Res.string.applock_recovery_setup_subtitle)
  map.put("applock_recovery_setup_subtitle_generic", Res.string.applock_recovery_setup_subtitle_generic)
  // Last of the 66 entries. An accessor added above without a matching put here stays out of the
  // map this function fills.
  map.put("applock_recovery_setup_title", Res.string.applock_recovery_setup_title)
}
