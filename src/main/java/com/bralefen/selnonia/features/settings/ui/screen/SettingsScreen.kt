/*
 * Builds the settings screen as one scrolling column under a top bar with a back button. Each
 * value on screen is read from a state flow of its manager through collectAsStateWithLifecycle.
 * Each control calls the matching manager method instead of keeping a local copy, so a row redraws
 * only once the manager's flow emits the new value. Leaving the screen, opening sync and starting
 * App Lock setup are handed to the caller's callbacks. Small private composables draw the headers,
 * radio rows and switch rows, and two mappers turn theme and grace-period values into text.
 */
package com.bralefen.selnonia.features.settings.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bralefen.selnonia.features.applock.domain.AppLockManager
import com.bralefen.selnonia.features.applock.domain.model.AppLockGracePeriod
import com.bralefen.selnonia.features.core.locale.domain.LanguageManager
import com.bralefen.selnonia.features.core.sound.domain.model.SoundEffect
import com.bralefen.selnonia.features.core.sound.ui.LocalSoundManager
import com.bralefen.selnonia.features.core.theme.domain.AppTheme
import com.bralefen.selnonia.features.core.theme.domain.IThemeController
import java.util.Locale
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.action_back
import selnonia.composeapp.generated.resources.settings_applock
import selnonia.composeapp.generated.resources.settings_applock_biometric
import selnonia.composeapp.generated.resources.settings_applock_grace
import selnonia.composeapp.generated.resources.settings_applock_unavailable
import selnonia.composeapp.generated.resources.settings_applock_unlock_sound
import selnonia.composeapp.generated.resources.settings_cloud_sync
import selnonia.composeapp.generated.resources.settings_grace_immediately
import selnonia.composeapp.generated.resources.settings_grace_minute
import selnonia.composeapp.generated.resources.settings_grace_minutes
import selnonia.composeapp.generated.resources.settings_grace_seconds
import selnonia.composeapp.generated.resources.settings_language
import selnonia.composeapp.generated.resources.settings_language_system
import selnonia.composeapp.generated.resources.settings_sound_effects
import selnonia.composeapp.generated.resources.settings_theme
import selnonia.composeapp.generated.resources.settings_theme_default
import selnonia.composeapp.generated.resources.settings_theme_gameboy_dmg
import selnonia.composeapp.generated.resources.settings_theme_gba
import selnonia.composeapp.generated.resources.settings_title

/**
 * Settings: theme, language, sound effects, the App Lock's options and the way to cloud sync.
 * Every choice goes straight to its shared manager, which keeps it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    onNavigateBack: () -> Unit,
    onNavigateToSync: () -> Unit,
    onNavigateToAppLock: () -> Unit,
    themeController: IThemeController = koinInject(),
    languageManager: LanguageManager = koinInject(),
    appLockManager: AppLockManager = koinInject(),
) {
    // The sound manager comes from the composition local, not from Koin, so whatever an enclosing
    // provider supplies is used, and it cannot be swapped through this function's parameters.
    val soundManager = LocalSoundManager.current
    // This scope is cancelled when the screen leaves composition, so a biometric registration
    // started below stops if the user navigates away before it finishes.
    val scope = rememberCoroutineScope()
    // These reads use the overload without an initial value, which needs StateFlows; collection
    // pauses while the lifecycle is below STARTED and resumes with the latest value.
    val theme by themeController.theme.collectAsStateWithLifecycle()
    val language by languageManager.language.collectAsStateWithLifecycle()
    val soundEnabled by soundManager.enabled.collectAsStateWithLifecycle()
    val lockEnabled by appLockManager.enabled.collectAsStateWithLifecycle()
    val gracePeriod by appLockManager.gracePeriod.collectAsStateWithLifecycle()
    val unlockSound by appLockManager.unlockSoundEnabled.collectAsStateWithLifecycle()
    val biometricEnabled by appLockManager.biometricEnabled.collectAsStateWithLifecycle()
    // Both probe the platform, so they are asked once per visit rather than on every recomposition.
    val lockSupported = remember { appLockManager.isSupported() }
    val offerBiometric = remember { appLockManager.canOfferBiometric() }

    // The scaffold's padding is applied to the column before the scroll modifier, so the content
    // stays clear of the top bar and only the area inside that padding scrolls.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(Res.string.settings_title)) },
                navigationIcon = {
                    IconButton(onClick = {
                        soundManager.play(SoundEffect.NAVIGATE)
                        onNavigateBack()
                    }) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(Res.string.action_back),
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                    titleContentColor = MaterialTheme.colorScheme.primary,
                ),
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            // Radios are listed in AppTheme's declaration order, and one is marked when it equals
            // the collected theme.
            SectionHeader(stringResource(Res.string.settings_theme))
            // Adding an AppTheme value also needs a branch in label(), because that when has no
            // else and will not compile without it.
            AppTheme.entries.forEach { option ->
                RadioRow(stringResource(option.label()), theme == option) { themeController.select(option) }
            }

            SectionHeader(stringResource(Res.string.settings_language))
            // A null language stands for following the system, so this row is marked when nothing
            // is stored, and selecting it stores null.
            RadioRow(stringResource(Res.string.settings_language_system), language == null) {
                languageManager.select(null)
            }
            languageManager.languages.forEach { tag ->
                // Each language is named in itself, e.g. "English", so it needs no text of its own.
                val locale = Locale.forLanguageTag(tag)
                // getDisplayLanguage can return a lower-case name, so its first character is
                // title-cased in the same locale; for example, tag fr gives français, shown as
                // Français.
                val name = locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
                // The stored tag and this tag are compared as plain strings, so the row is marked
                // only on an exact match, casing included.
                RadioRow(name, language == tag) { languageManager.select(tag) }
            }

            HorizontalDivider(Modifier.padding(vertical = 8.dp))
            SwitchRow(stringResource(Res.string.settings_sound_effects), soundEnabled) {
                soundManager.setEnabled(it)
            }

            HorizontalDivider(Modifier.padding(vertical = 8.dp))
            // Turning the lock on goes through the PIN setup; turning it off wipes the PIN at once.
            // An unsupported machine can still turn off a lock that is on.
            SwitchRow(
                stringResource(Res.string.settings_applock),
                lockEnabled,
                enabled = lockSupported || lockEnabled,
            ) { on -> if (on) onNavigateToAppLock() else appLockManager.disable() }
            // The notice shows whenever the platform lacks support, including while a lock is
            // still on and can only be turned off.
            if (!lockSupported) {
                Text(
                    stringResource(Res.string.settings_applock_unavailable),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.error,
                )
            }
            // The grace period, unlock sound and biometric rows show only while the lock is on.
            if (lockEnabled) {
                SectionHeader(stringResource(Res.string.settings_applock_grace))
                // Every AppLockGracePeriod value becomes a radio in declaration order; graceLabel
                // must have a branch for each, because its when has no else.
                AppLockGracePeriod.entries.forEach { option ->
                    RadioRow(graceLabel(option), gracePeriod == option) { appLockManager.setGracePeriod(option) }
                }
                SwitchRow(stringResource(Res.string.settings_applock_unlock_sound), unlockSound) {
                    appLockManager.setUnlockSoundEnabled(it)
                }
                // offerBiometric is remembered, so a change in the platform's answer during this
                // visit neither adds nor removes the row.
                if (offerBiometric) {
                    // Turning the switch on launches registration in the composition scope, and
                    // turning it off calls disableBiometric; either way the switch follows
                    // biometricEnabled, so it stays off until the manager's flow reports it on.
                    SwitchRow(stringResource(Res.string.settings_applock_biometric), biometricEnabled) { on ->
                        if (on) scope.launch { registerBiometric(appLockManager) } else appLockManager.disableBiometric()
                    }
                }
            }

            HorizontalDivider(Modifier.padding(vertical = 8.dp))
            // clickable comes before padding, so the 16 dp above and below the text belong to the
            // tap area across the full width.
            Text(
                text = stringResource(Res.string.settings_cloud_sync),
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The navigate sound plays before the callback, in the same order as the
                        // back button.
                        soundManager.play(SoundEffect.NAVIGATE)
                        onNavigateToSync()
                    }
                    .padding(vertical = 16.dp),
            )
        }
    }
}

/**
 * Maps each theme to its label resource; it returns the resource, not the text, so the caller
 * resolves it with stringResource.
 */
private fun AppTheme.label(): StringResource = when (this) {
    AppTheme.DEFAULT -> Res.string.settings_theme_default
    AppTheme.GAME_BOY_DMG -> Res.string.settings_theme_gameboy_dmg
    AppTheme.GBA -> Res.string.settings_theme_gba
}

/**
 * This is composable because stringResource is. The count goes in as a format argument: Seconds15
 * fills settings_grace_seconds with 15, Minutes5 and Minutes15 share settings_grace_minutes with 5
 * and 15, and Minute1 uses its own string with no argument.
 */
@Composable
private fun graceLabel(period: AppLockGracePeriod): String = when (period) {
    AppLockGracePeriod.Immediately -> stringResource(Res.string.settings_grace_immediately)
    AppLockGracePeriod.Seconds15 -> stringResource(Res.string.settings_grace_seconds, 15)
    AppLockGracePeriod.Minute1 -> stringResource(Res.string.settings_grace_minute)
    AppLockGracePeriod.Minutes5 -> stringResource(Res.string.settings_grace_minutes, 5)
    AppLockGracePeriod.Minutes15 -> stringResource(Res.string.settings_grace_minutes, 15)
}

/**
 * The section title uses the primary colour and has more space above than below, so it sits closer
 * to the rows it heads.
 */
@Composable
private fun SectionHeader(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.titleSmall,
        color = MaterialTheme.colorScheme.primary,
        modifier = Modifier.padding(top = 16.dp, bottom = 4.dp),
    )
}

/**
 * Both the whole row and the radio button call onSelect, so tapping the label selects too; it also
 * fires when the option is already selected, so managers receive repeat selections.
 */
@Composable
private fun RadioRow(label: String, selected: Boolean, onSelect: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onSelect),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = onSelect)
        Text(label, style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * Only the switch reacts to taps, not the label. When enabled is false, the switch is drawn
 * disabled and ignores taps. weight(1f) on the label pushes the switch to the row's end.
 */
@Composable
private fun SwitchRow(
    label: String,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}
