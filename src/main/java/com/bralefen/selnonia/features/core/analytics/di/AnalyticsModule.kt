/*
 * Binds ConsoleAnalyticsTracker as the one shared IAnalyticsTracker in Koin, so every injection of
 * the interface gets that same instance.
 */
package com.bralefen.selnonia.features.core.analytics.di

import com.bralefen.selnonia.features.core.analytics.data.ConsoleAnalyticsTracker
import com.bralefen.selnonia.features.core.analytics.domain.IAnalyticsTracker
import org.koin.core.module.Module
import org.koin.dsl.module

val analyticsPlatformModule: Module = module {
    single<IAnalyticsTracker> { ConsoleAnalyticsTracker() }
}
