/*
 * Declares the desktop's Koin bindings for settings, PIN storage, lifecycle, biometrics and sound.
 * It also lists every module the app starts with. Each binding here is a single, so the whole app
 * shares one instance of each.
 */
package com.bralefen.selnonia.di

import com.bralefen.selnonia.desktop.FileSettingsStore
import com.bralefen.selnonia.features.applock.data.AppLifecycleObserverImpl
import com.bralefen.selnonia.features.applock.data.BiometricAuthenticatorImpl
import com.bralefen.selnonia.features.applock.data.SecurePinStoreImpl
import com.bralefen.selnonia.features.core.settings.domain.ISettingsStore
import com.bralefen.selnonia.features.core.sound.domain.SoundManager
import com.bralefen.selnonia.features.applock.di.appLockModule
import com.bralefen.selnonia.features.core.analytics.di.analyticsPlatformModule
import org.koin.dsl.module

/** Desktop platform pieces: settings file, OS secret store, window lifecycle, sounds. */
val desktopPlatformModule = module {
    single<ISettingsStore> { FileSettingsStore() }
    // Receives the same settings store bound just above.
    single { SecurePinStoreImpl(get<ISettingsStore>()) }
    single { AppLifecycleObserverImpl() }
    single { BiometricAuthenticatorImpl() }
    // Its one argument is resolved by type from whichever loaded module provides it.
    single { SoundManager(get()) }
}

/** Every module the app starts with. */
val appModules = listOf(
    desktopPlatformModule,
    analyticsPlatformModule,
    themeModule,
    localeModule,
    appLockModule,
    journalModule,
    gamificationModule,
    syncModule,
    settingsModule,
)
