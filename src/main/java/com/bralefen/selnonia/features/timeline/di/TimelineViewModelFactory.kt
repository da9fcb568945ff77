/*
 * Builds a TimelineViewModel for Koin by resolving the timeline use case and both app-lock hint
 * use cases from the given scope, ignoring the call parameters. Each call creates a new view
 * model.
 */
package com.bralefen.selnonia.features.timeline.di

import androidx.lifecycle.ViewModel

import com.bralefen.selnonia.features.applock.domain.usecase.IDismissAppLockHintUseCase
import com.bralefen.selnonia.features.applock.domain.usecase.IShouldShowAppLockHintUseCase
import com.bralefen.selnonia.features.timeline.domain.usecase.IGetTimelineUseCase
import com.bralefen.selnonia.features.timeline.ui.viewmodel.TimelineViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory para darle a Koin las instrucciones de cómo inyectar
 * TimelineViewModel.
 */
public class TimelineViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ViewModel {
        // Each scope.get throws if Koin has no definition for that interface, so all three must be
        // registered and reachable from this scope.
        return TimelineViewModel(
            getTimelineUseCase = scope.get<IGetTimelineUseCase>(),
            shouldShowAppLockHintUseCase = scope.get<IShouldShowAppLockHintUseCase>(),
            dismissAppLockHintUseCase = scope.get<IDismissAppLockHintUseCase>(),
        )
    }
}
