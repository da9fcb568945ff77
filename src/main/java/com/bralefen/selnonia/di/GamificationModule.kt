package com.bralefen.selnonia.di

import com.bralefen.selnonia.features.gamification.ui.viewmodel.GamificationViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * Gamification: the view model behind the stats banner and the Stats screen. Its use cases come
 * from journalModule.
 */
val gamificationModule = module {
    viewModel { GamificationViewModel(get(), get()) }
}
