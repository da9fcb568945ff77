package com.bralefen.selnonia.di

import com.bralefen.selnonia.features.core.locale.data.LocaleControllerImpl
import com.bralefen.selnonia.features.core.locale.domain.ILocaleController
import com.bralefen.selnonia.features.core.locale.domain.LanguageManager
import com.bralefen.selnonia.features.core.settings.domain.ISettingsStore
import org.koin.dsl.module

/**
 * Locale data layer: wires [LocaleControllerImpl] behind [ILocaleController],
 * and [LanguageManager], which needs both the settings store and the locale
 * controller.
 */
val localeModule = module {
    // Bound to the interface so that LanguageManager's get<ILocaleController>() below resolves to
    // this one shared instance.
    single<ILocaleController> { LocaleControllerImpl() }
    // Fails on first resolution unless another loaded module binds ISettingsStore.
    // Created at start, so the kept language is applied before the first window.
    single(createdAtStart = true) {
        LanguageManager(
            get<ISettingsStore>(),
            get<ILocaleController>(),
        )
    }
}
