package com.bralefen.selnonia.di

import com.bralefen.selnonia.features.core.settings.domain.ISettingsStore
import com.bralefen.selnonia.features.core.theme.data.ThemeControllerImpl
import com.bralefen.selnonia.features.core.theme.domain.IThemeController
import org.koin.dsl.module

/**
 * Theme data layer: wires [ThemeControllerImpl] behind [IThemeController].
 * The controller needs the settings store.
 */
val themeModule = module {
    // One controller is shared app-wide. Resolution fails unless some loaded module binds
    // ISettingsStore.
    single<IThemeController> { ThemeControllerImpl(get<ISettingsStore>()) }
}
