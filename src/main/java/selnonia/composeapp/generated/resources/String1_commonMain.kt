/*
 * Maps 66 string keys to records in one packed values/strings.commonMain.cvr file under the MD
 * path prefix, and lets a caller fill a lookup map with all of them. Each key has an extension
 * property on Res.string that builds its StringResource lazily on first read and then caches it.
 * That StringResource holds an id, a key and one ResourceItem giving a byte offset and size. The
 * records run in key order and touch end to end, with one byte between each, from byte 4684 to
 * byte 9156. _collectCommonMainString1Resources reads every property, which builds all 66 objects,
 * and stores each one under its key.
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
 * The id is "string:" followed by the key, and the key matches the property name and the map key
 * used in the collector. Kotlin's lazy is synchronized by default, so the first read builds the
 * object once even across threads, and later reads return that same instance. The ResourceItem has
 * an empty qualifier set and is the only item in the set, so this record is the only candidate for
 * lookup. The record covers bytes 4684 to 4755, since 4684 + 72 − 1 = 4755.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1307195971)
public val Res.string.applock_recovery_unreachable: StringResource by 
        lazy { StringResource("string:applock_recovery_unreachable", "applock_recovery_unreachable", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4684, 72),
 
)) }

/**
 * Starts at 4757 = 4684 + 72 + 1, one byte past the end of the previous record, and runs 133 bytes
 * to 4889.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1148007553)
public val Res.string.applock_recovery_unreachable_body: StringResource by 
        lazy { StringResource("string:applock_recovery_unreachable_body", "applock_recovery_unreachable_body", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4757, 133),
 
)) }

/**
 * 4757 + 133 + 1 = 4891, so this record begins right after the one-byte gap and spans 54 bytes.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(748557604)
public val Res.string.applock_step_indicator: StringResource by 
        lazy { StringResource("string:applock_step_indicator", "applock_step_indicator", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4891, 54),
 
)) }

/**
 * 4891 + 54 + 1 = 4946; this 49-byte record ends at 4994.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(576904770)
public val Res.string.applock_use_biometric: StringResource by 
        lazy { StringResource("string:applock_use_biometric", "applock_use_biometric", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4946, 49),
 
)) }

/**
 * Offset 4996 follows 4946 + 49 + 1; the 94-byte span reaches 5089.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1708013070)
public val Res.string.checkpoint_form_delete_message: StringResource by 
        lazy { StringResource("string:checkpoint_form_delete_message", "checkpoint_form_delete_message", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4996, 94),
 
)) }

/**
 * Starts at 5091 = 4996 + 94 + 1 and spans 60 bytes.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-2098835274)
public val Res.string.checkpoint_form_delete_title: StringResource by 
        lazy { StringResource("string:checkpoint_form_delete_title", "checkpoint_form_delete_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5091, 60),
 
)) }

/**
 * 5091 + 60 + 1 = 5152; 56 bytes long, ending at 5207.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(104413115)
public val Res.string.checkpoint_form_moment_label: StringResource by 
        lazy { StringResource("string:checkpoint_form_moment_label", "checkpoint_form_moment_label", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5152, 56),
 
)) }

/**
 * 5152 + 56 + 1 = 5209, and the record spans 59 bytes.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-122284942)
public val Res.string.checkpoint_form_title_label: StringResource by 
        lazy { StringResource("string:checkpoint_form_title_label", "checkpoint_form_title_label", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5209, 59),
 
)) }

/**
 * One of the two shortest records here at 29 bytes, starting at 5209 + 59 + 1 = 5269.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(311120492)
public val Res.string.common_cancel: StringResource by 
        lazy { StringResource("string:common_cancel", "common_cancel", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5269, 29),
 
)) }

/**
 * The same 29-byte size as common_cancel, but offset 5299 = 5269 + 29 + 1 keeps it a separate
 * record.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1896688454)
public val Res.string.common_delete: StringResource by 
        lazy { StringResource("string:common_delete", "common_delete", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5299, 29),
 
)) }

/**
 * 5299 + 29 + 1 = 5329; a 34-byte record ending at 5362.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-864158401)
public val Res.string.entry_detail_title: StringResource by 
        lazy { StringResource("string:entry_detail_title", "entry_detail_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5329, 34),
 
)) }

/**
 * Begins at 5364 = 5329 + 34 + 1 and spans 81 bytes.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1161800199)
public val Res.string.entry_form_delete_message: StringResource by 
        lazy { StringResource("string:entry_form_delete_message", "entry_form_delete_message", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5364, 81),
 
)) }

/**
 * 5364 + 81 + 1 = 5446; 51 bytes long.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(672205589)
public val Res.string.entry_form_delete_title: StringResource by 
        lazy { StringResource("string:entry_form_delete_title", "entry_form_delete_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5446, 51),
 
)) }

/**
 * Starts at 5498 = 5446 + 51 + 1 and runs 58 bytes to 5555.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1181779858)
public val Res.string.entry_form_tip: StringResource by 
        lazy { StringResource("string:entry_form_tip", "entry_form_tip", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5498, 58),
 
)) }

/**
 * 5498 + 58 + 1 = 5557; a 38-byte record.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(2083584675)
public val Res.string.entry_form_title_label: StringResource by 
        lazy { StringResource("string:entry_form_title_label", "entry_form_title_label", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5557, 38),
 
)) }

/**
 * Begins at 5596 = 5557 + 38 + 1 and spans 62 bytes.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1286234908)
public val Res.string.entry_form_title_placeholder_first: StringResource by 
        lazy { StringResource("string:entry_form_title_placeholder_first", "entry_form_title_placeholder_first", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5596, 62),
 
)) }

/**
 * 5596 + 62 + 1 = 5659; 97 bytes long, ending at 5755.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-813718408)
public val Res.string.error_account_deletion_failed: StringResource by 
        lazy { StringResource("string:error_account_deletion_failed", "error_account_deletion_failed", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5659, 97),
 
)) }

/**
 * Starts at 5757 = 5659 + 97 + 1 and spans 78 bytes.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(457192835)
public val Res.string.error_conflict: StringResource by 
        lazy { StringResource("string:error_conflict", "error_conflict", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5757, 78),
 
)) }

/**
 * 5757 + 78 + 1 = 5836; this 90-byte record ends at 5925.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(300079457)
public val Res.string.error_email_already_exists: StringResource by 
        lazy { StringResource("string:error_email_already_exists", "error_email_already_exists", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5836, 90),
 
)) }

/**
 * Begins at 5927 = 5836 + 90 + 1 and spans 85 bytes.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1494463791)
public val Res.string.error_email_not_confirmed: StringResource by 
        lazy { StringResource("string:error_email_not_confirmed", "error_email_not_confirmed", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5927, 85),
 
)) }

/**
 * 5927 + 85 + 1 = 6013; 61 bytes long.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-33368410)
public val Res.string.error_load_failed: StringResource by 
        lazy { StringResource("string:error_load_failed", "error_load_failed", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6013, 61),
 
)) }

/**
 * Starts at 6075 = 6013 + 61 + 1 and spans 86 bytes, ending at 6160.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1789242995)
public val Res.string.error_login_failed: StringResource by 
        lazy { StringResource("string:error_login_failed", "error_login_failed", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6075, 86),
 
)) }

/**
 * 6075 + 86 + 1 = 6162; a 71-byte record.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1995222648)
public val Res.string.error_login_invalid_credentials: StringResource by 
        lazy { StringResource("string:error_login_invalid_credentials", "error_login_invalid_credentials", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6162, 71),
 
)) }

/**
 * Begins at 6234 = 6162 + 71 + 1 and spans 69 bytes.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1091244280)
public val Res.string.error_network: StringResource by 
        lazy { StringResource("string:error_network", "error_network", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6234, 69),
 
)) }

/**
 * 6234 + 69 + 1 = 6304; 39 bytes long, ending at 6342.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-966236535)
public val Res.string.error_not_found: StringResource by 
        lazy { StringResource("string:error_not_found", "error_not_found", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6304, 39),
 
)) }

/**
 * The records touch with only one byte between them, so making any earlier record longer would
 * shift this offset, 6344 = 6304 + 39 + 1, and every later one.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1423437005)
public val Res.string.error_password_reset_email_required: StringResource by 
        lazy { StringResource("string:error_password_reset_email_required", "error_password_reset_email_required", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6344, 75),
 
)) }

/**
 * 6344 + 75 + 1 = 6420; the record spans 73 bytes.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1649265675)
public val Res.string.error_purchase_failed: StringResource by 
        lazy { StringResource("string:error_purchase_failed", "error_purchase_failed", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6420, 73),
 
)) }

/**
 * Starts at 6494 = 6420 + 73 + 1 and runs 66 bytes to 6559.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-678804982)
public val Res.string.error_rate_limited: StringResource by 
        lazy { StringResource("string:error_rate_limited", "error_rate_limited", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6494, 66),
 
)) }

/**
 * 6494 + 66 + 1 = 6561; 69 bytes long.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1959320844)
public val Res.string.error_register_failed: StringResource by 
        lazy { StringResource("string:error_register_failed", "error_register_failed", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6561, 69),
 
)) }

/**
 * Begins at 6631 = 6561 + 69 + 1 and spans 74 bytes.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(996292604)
public val Res.string.error_restore_no_purchases: StringResource by 
        lazy { StringResource("string:error_restore_no_purchases", "error_restore_no_purchases", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6631, 74),
 
)) }

/**
 * 6631 + 74 + 1 = 6706; a 69-byte record ending at 6774.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1525682609)
public val Res.string.error_signup_disabled: StringResource by 
        lazy { StringResource("string:error_signup_disabled", "error_signup_disabled", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6706, 69),
 
)) }

/**
 * Starts at 6776 = 6706 + 69 + 1 and spans 57 bytes.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(2111258652)
public val Res.string.error_sync_failed: StringResource by 
        lazy { StringResource("string:error_sync_failed", "error_sync_failed", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6776, 57),
 
)) }

/**
 * 6776 + 57 + 1 = 6834; 95 bytes long, ending at 6928.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1661076999)
public val Res.string.error_trial_expired: StringResource by 
        lazy { StringResource("string:error_trial_expired", "error_trial_expired", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6834, 95),
 
)) }

/**
 * Begins at 6930 = 6834 + 95 + 1 and spans 70 bytes.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1042636934)
public val Res.string.error_unauthorized: StringResource by 
        lazy { StringResource("string:error_unauthorized", "error_unauthorized", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6930, 70),
 
)) }

/**
 * 6930 + 70 + 1 = 7001; the record is 52 bytes long.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1368942174)
public val Res.string.error_unexpected: StringResource by 
        lazy { StringResource("string:error_unexpected", "error_unexpected", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7001, 52),
 
)) }

/**
 * Starts at 7054 = 7001 + 52 + 1 and runs 87 bytes to 7140.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1704642108)
public val Res.string.error_weak_password: StringResource by 
        lazy { StringResource("string:error_weak_password", "error_weak_password", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7054, 87),
 
)) }

/**
 * 7054 + 87 + 1 = 7142; a 55-byte record.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1943186283)
public val Res.string.form_tags_label: StringResource by 
        lazy { StringResource("string:form_tags_label", "form_tags_label", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7142, 55),
 
)) }

/**
 * Begins at 7198 = 7142 + 55 + 1 and spans 39 bytes, the same size as error_not_found.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1620732226)
public val Res.string.levelup_level_short: StringResource by 
        lazy { StringResource("string:levelup_level_short", "levelup_level_short", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7198, 39),
 
)) }

/**
 * At 203 bytes this is the second-largest record here, starting at 7198 + 39 + 1 = 7238 and ending
 * at 7440.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-2027858134)
public val Res.string.onboarding_concept_body: StringResource by 
        lazy { StringResource("string:onboarding_concept_body", "onboarding_concept_body", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7238, 203),
 
)) }

/**
 * 7238 + 203 + 1 = 7442; 64 bytes long.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-352311379)
public val Res.string.onboarding_concept_title: StringResource by 
        lazy { StringResource("string:onboarding_concept_title", "onboarding_concept_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7442, 64),
 
)) }

/**
 * Starts at 7507 = 7442 + 64 + 1 and spans 52 bytes.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(979910310)
public val Res.string.onboarding_enable_sounds: StringResource by 
        lazy { StringResource("string:onboarding_enable_sounds", "onboarding_enable_sounds", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7507, 52),
 
)) }

/**
 * 7507 + 52 + 1 = 7560; an 89-byte record ending at 7648.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-718249983)
public val Res.string.onboarding_powers_export_desc: StringResource by 
        lazy { StringResource("string:onboarding_powers_export_desc", "onboarding_powers_export_desc", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7560, 89),
 
)) }

/**
 * Begins at 7650 = 7560 + 89 + 1 and spans 46 bytes.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(887191953)
public val Res.string.onboarding_powers_export_title: StringResource by 
        lazy { StringResource("string:onboarding_powers_export_title", "onboarding_powers_export_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7650, 46),
 
)) }

/**
 * 7650 + 46 + 1 = 7697; 85 bytes long.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-86331503)
public val Res.string.onboarding_powers_sounds_desc: StringResource by 
        lazy { StringResource("string:onboarding_powers_sounds_desc", "onboarding_powers_sounds_desc", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7697, 85),
 
)) }

/**
 * Starts at 7783 = 7697 + 85 + 1 and spans 46 bytes, ending at 7828.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1403834674)
public val Res.string.onboarding_powers_sounds_title: StringResource by 
        lazy { StringResource("string:onboarding_powers_sounds_title", "onboarding_powers_sounds_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7783, 46),
 
)) }

/**
 * 7783 + 46 + 1 = 7830; a 99-byte record.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-684138350)
public val Res.string.onboarding_powers_sync_desc: StringResource by 
        lazy { StringResource("string:onboarding_powers_sync_desc", "onboarding_powers_sync_desc", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7830, 99),
 
)) }

/**
 * Begins at 7930 = 7830 + 99 + 1 and spans 52 bytes.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(323482133)
public val Res.string.onboarding_powers_sync_title: StringResource by 
        lazy { StringResource("string:onboarding_powers_sync_title", "onboarding_powers_sync_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7930, 52),
 
)) }

/**
 * 7930 + 52 + 1 = 7983; 43 bytes long, ending at 8025.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1070148940)
public val Res.string.onboarding_powers_title: StringResource by 
        lazy { StringResource("string:onboarding_powers_title", "onboarding_powers_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7983, 43),
 
)) }

/**
 * Starts at 8027 = 7983 + 43 + 1 and spans 103 bytes.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-954443207)
public val Res.string.onboarding_press_start_body: StringResource by 
        lazy { StringResource("string:onboarding_press_start_body", "onboarding_press_start_body", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8027, 103),
 
)) }

/**
 * 8027 + 103 + 1 = 8131; a 56-byte record.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(961158701)
public val Res.string.onboarding_press_start_title: StringResource by 
        lazy { StringResource("string:onboarding_press_start_title", "onboarding_press_start_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8131, 56),
 
)) }

/**
 * Begins at 8188 = 8131 + 56 + 1 and spans 31 bytes, ending at 8218.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(185851280)
public val Res.string.onboarding_skip: StringResource by 
        lazy { StringResource("string:onboarding_skip", "onboarding_skip", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8188, 31),
 
)) }

/**
 * The largest record here at 213 bytes, starting at 8188 + 31 + 1 = 8220 and ending at 8432.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1070340890)
public val Res.string.onboarding_trial_body: StringResource by 
        lazy { StringResource("string:onboarding_trial_body", "onboarding_trial_body", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8220, 213),
 
)) }

/**
 * 8220 + 213 + 1 = 8434; 44 bytes long.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1128041331)
public val Res.string.onboarding_trial_cta: StringResource by 
        lazy { StringResource("string:onboarding_trial_cta", "onboarding_trial_cta", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8434, 44),
 
)) }

/**
 * Starts at 8479 = 8434 + 44 + 1 and spans 62 bytes.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-2076333600)
public val Res.string.onboarding_trial_title: StringResource by 
        lazy { StringResource("string:onboarding_trial_title", "onboarding_trial_title", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8479, 62),
 
)) }

/**
 * 8479 + 62 + 1 = 8542; a 36-byte record ending at 8577.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-21245201)
public val Res.string.settings_applock: StringResource by 
        lazy { StringResource("string:settings_applock", "settings_applock", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8542, 36),
 
)) }

/**
 * Begins at 8579 = 8542 + 36 + 1 and spans 58 bytes.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1304688660)
public val Res.string.settings_applock_biometric: StringResource by 
        lazy { StringResource("string:settings_applock_biometric", "settings_applock_biometric", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8579, 58),
 
)) }

/**
 * 8579 + 58 + 1 = 8638; 46 bytes long.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(849329418)
public val Res.string.settings_applock_grace: StringResource by 
        lazy { StringResource("string:settings_applock_grace", "settings_applock_grace", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8638, 46),
 
)) }

/**
 * Starts at 8685 = 8638 + 46 + 1 and spans 96 bytes, ending at 8780.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(707180995)
public val Res.string.settings_applock_unavailable: StringResource by 
        lazy { StringResource("string:settings_applock_unavailable", "settings_applock_unavailable", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8685, 96),
 
)) }

/**
 * 8685 + 96 + 1 = 8782; a 53-byte record.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(432423785)
public val Res.string.settings_applock_unlock_sound: StringResource by 
        lazy { StringResource("string:settings_applock_unlock_sound", "settings_applock_unlock_sound", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8782, 53),
 
)) }

/**
 * Begins at 8836 = 8782 + 53 + 1 and spans 43 bytes.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1632701973)
public val Res.string.settings_cloud_sync: StringResource by 
        lazy { StringResource("string:settings_cloud_sync", "settings_cloud_sync", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8836, 43),
 
)) }

/**
 * 8836 + 43 + 1 = 8880; 50 bytes long.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-340602267)
public val Res.string.settings_grace_immediately: StringResource by 
        lazy { StringResource("string:settings_grace_immediately", "settings_grace_immediately", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8880, 50),
 
)) }

/**
 * A separate key and record from settings_grace_minutes, starting at 8880 + 50 + 1 = 8931; nothing
 * in this code chooses between the two.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(95586307)
public val Res.string.settings_grace_minute: StringResource by 
        lazy { StringResource("string:settings_grace_minute", "settings_grace_minute", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8931, 41),
 
)) }

/**
 * 8931 + 41 + 1 = 8973; the record spans 46 bytes.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1998169185)
public val Res.string.settings_grace_minutes: StringResource by 
        lazy { StringResource("string:settings_grace_minutes", "settings_grace_minutes", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8973, 46),
 
)) }

/**
 * Begins at 9020 = 8973 + 46 + 1 and spans 46 bytes.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(-1660902545)
public val Res.string.settings_grace_seconds: StringResource by 
        lazy { StringResource("string:settings_grace_seconds", "settings_grace_seconds", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9020, 46),
 
)) }

/**
 * 9020 + 46 + 1 = 9067; a 37-byte record.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1473966546)
public val Res.string.settings_language: StringResource by 
        lazy { StringResource("string:settings_language", "settings_language", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9067, 37),
 
)) }

/**
 * The last record here starts at 9067 + 37 + 1 = 9105 and spans 52 bytes, so 9156 is the last byte
 * the accessors point at.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(1847456099)
public val Res.string.settings_language_system: StringResource by 
        lazy { StringResource("string:settings_language_system", "settings_language_system", setOf( 
ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9105, 52),
 
)) }

/**
 * Callers outside the module can't see this function, and callers inside it must opt in to
 * InternalResourceApi. It writes into the map it is given and returns nothing. Keys already in the
 * map get replaced, not merged. Calling it on an empty map leaves 66 entries, one for each
 * property above.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // Reading each property runs its lazy initializer, so this call and the ones after it build
  // every StringResource at once instead of on first use.
  map.put("applock_recovery_unreachable", Res.string.applock_recovery_unreachable)
  // Each map key is the same string as the key argument of the StringResource stored under it.
  map.put("applock_recovery_unreachable_body", Res.string.applock_recovery_unreachable_body)
  map.put("applock_step_indicator", Res.string.applock_step_indicator)
  map.put("applock_use_biometric", Res.string.applock_use_biometric)
  map.put("checkpoint_form_delete_message", Res.string.checkpoint_form_delete_message)
  map.put("checkpoint_form_delete_title", Res.string.checkpoint_form_delete_title)
  map.put("checkpoint_form_moment_label", Res.string.checkpoint_form_moment_label)
  map.put("checkpoint_form_title_label", Res.string.checkpoint_form_title_label)
  map.put("common_cancel", Res.string.common_cancel)
  map.put("common_delete", Res.string.common_delete)
  map.put("entry_detail_title", Res.string.entry_detail_title)
  map.put("entry_form_delete_message", Res.string.entry_form_delete_message)
  map.put("entry_form_delete_title", Res.string.entry_form_delete_title)
  map.put("entry_form_tip", Res.string.entry_form_tip)
  map.put("entry_form_title_label", Res.string.entry_form_title_label)
  map.put("entry_form_title_placeholder_first", Res.string.entry_form_title_placeholder_first)
  // A map key that differs from a property's own key would leave two names pointing at one record,
  // so keys and property names change together.
  map.put("error_account_deletion_failed", Res.string.error_account_deletion_failed)
  map.put("error_conflict", Res.string.error_conflict)
  map.put("error_email_already_exists", Res.string.error_email_already_exists)
  map.put("error_email_not_confirmed", Res.string.error_email_not_confirmed)
  map.put("error_load_failed", Res.string.error_load_failed)
  map.put("error_login_failed", Res.string.error_login_failed)
  map.put("error_login_invalid_credentials", Res.string.error_login_invalid_credentials)
  map.put("error_network", Res.string.error_network)
  map.put("error_not_found", Res.string.error_not_found)
  map.put("error_password_reset_email_required", Res.string.error_password_reset_email_required)
  map.put("error_purchase_failed", Res.string.error_purchase_failed)
  map.put("error_rate_limited", Res.string.error_rate_limited)
  map.put("error_register_failed", Res.string.error_register_failed)
  map.put("error_restore_no_purchases", Res.string.error_restore_no_purchases)
  map.put("error_signup_disabled", Res.string.error_signup_disabled)
  map.put("error_sync_failed", Res.string.error_sync_failed)
  map.put("error_trial_expired", Res.string.error_trial_expired)
  map.put("error_unauthorized", Res.string.error_unauthorized)
  map.put("error_unexpected", Res.string.error_unexpected)
  map.put("error_weak_password", Res.string.error_weak_password)
  map.put("form_tags_label", Res.string.form_tags_label)
  map.put("levelup_level_short", Res.string.levelup_level_short)
  // The order of the puts has no effect on the map's contents, because every key is distinct.
  map.put("onboarding_concept_body", Res.string.onboarding_concept_body)
  map.put("onboarding_concept_title", Res.string.onboarding_concept_title)
  map.put("onboarding_enable_sounds", Res.string.onboarding_enable_sounds)
  map.put("onboarding_powers_export_desc", Res.string.onboarding_powers_export_desc)
  map.put("onboarding_powers_export_title", Res.string.onboarding_powers_export_title)
  map.put("onboarding_powers_sounds_desc", Res.string.onboarding_powers_sounds_desc)
  map.put("onboarding_powers_sounds_title", Res.string.onboarding_powers_sounds_title)
  map.put("onboarding_powers_sync_desc", Res.string.onboarding_powers_sync_desc)
  map.put("onboarding_powers_sync_title", Res.string.onboarding_powers_sync_title)
  map.put("onboarding_powers_title", Res.string.onboarding_powers_title)
  map.put("onboarding_press_start_body", Res.string.onboarding_press_start_body)
  map.put("onboarding_press_start_title", Res.string.onboarding_press_start_title)
  map.put("onboarding_skip", Res.string.onboarding_skip)
  map.put("onboarding_trial_body", Res.string.onboarding_trial_body)
  map.put("onboarding_trial_cta", Res.string.onboarding_trial_cta)
  map.put("onboarding_trial_title", Res.string.onboarding_trial_title)
  map.put("settings_applock", Res.string.settings_applock)
  map.put("settings_applock_biometric", Res.string.settings_applock_biometric)
  map.put("settings_applock_grace", Res.string.settings_applock_grace)
  map.put("settings_applock_unavailable", Res.string.settings_applock_unavailable)
  map.put("settings_applock_unlock_sound", Res.string.settings_applock_unlock_sound)
  map.put("settings_cloud_sync", Res.string.settings_cloud_sync)
  map.put("settings_grace_immediately", Res.string.settings_grace_immediately)
  map.put("settings_grace_minute", Res.string.settings_grace_minute)
  map.put("settings_grace_minutes", Res.string.settings_grace_minutes)
  map.put("settings_grace_seconds", Res.string.settings_grace_seconds)
  map.put("settings_language", Res.string.settings_language)
  // After this last put the map holds entries for all 66 keys, in the same alphabetical order as
  // the byte offsets above.
  map.put("settings_language_system", Res.string.settings_language_system)
}
