/*
 * Binds the journal's data layer and screens in Koin: two repository singletons, one factory per
 * use case, and one view model per screen. Use cases wrap the shared repositories, and view models
 * get use cases injected by type, so data goes screen, view model, use case, repository. The form
 * view models also need a settings store and a billing service that this module does not declare,
 * so it resolves only when loaded together with the modules that provide them.
 */
package com.bralefen.selnonia.di

import com.bralefen.selnonia.features.checkpoint.data.JsonCheckpointRepository
import com.bralefen.selnonia.features.checkpoint.domain.repository.ICheckpointRepository
import com.bralefen.selnonia.features.checkpoint.domain.usecase.DeleteCheckpointUseCaseImpl
import com.bralefen.selnonia.features.checkpoint.domain.usecase.GetCheckpointByIdUseCaseImpl
import com.bralefen.selnonia.features.checkpoint.domain.usecase.GetCheckpointsUseCaseImpl
import com.bralefen.selnonia.features.checkpoint.domain.usecase.IDeleteCheckpointUseCase
import com.bralefen.selnonia.features.checkpoint.domain.usecase.IGetCheckpointByIdUseCase
import com.bralefen.selnonia.features.checkpoint.domain.usecase.IGetCheckpointsUseCase
import com.bralefen.selnonia.features.checkpoint.domain.usecase.ISaveCheckpointUseCase
import com.bralefen.selnonia.features.checkpoint.domain.usecase.SaveCheckpointUseCaseImpl
import com.bralefen.selnonia.features.checkpoint.ui.viewmodel.CheckpointDetailViewModel
import com.bralefen.selnonia.features.checkpoint.ui.viewmodel.CheckpointFormViewModel
import com.bralefen.selnonia.features.entry.data.JsonEntryRepository
import com.bralefen.selnonia.features.entry.domain.repository.IEntryRepository
import com.bralefen.selnonia.features.entry.domain.usecase.DeleteEntryUseCaseImpl
import com.bralefen.selnonia.features.entry.domain.usecase.GetEntriesUseCaseImpl
import com.bralefen.selnonia.features.entry.domain.usecase.GetEntryByIdUseCaseImpl
import com.bralefen.selnonia.features.entry.domain.usecase.IDeleteEntryUseCase
import com.bralefen.selnonia.features.entry.domain.usecase.IGetEntriesUseCase
import com.bralefen.selnonia.features.entry.domain.usecase.IGetEntryByIdUseCase
import com.bralefen.selnonia.features.entry.domain.usecase.ISaveEntryUseCase
import com.bralefen.selnonia.features.entry.domain.usecase.SaveEntryUseCaseImpl
import com.bralefen.selnonia.features.entry.ui.viewmodel.EntryDetailViewModel
import com.bralefen.selnonia.features.entry.ui.viewmodel.EntryFormViewModel
import com.bralefen.selnonia.features.timeline.di.TimelineViewModelFactory
import com.bralefen.selnonia.features.timeline.domain.usecase.GetTimelineUseCaseImpl
import com.bralefen.selnonia.features.timeline.domain.usecase.IGetTimelineUseCase
import com.bralefen.selnonia.features.timeline.ui.viewmodel.TimelineViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** Entries, checkpoints and the timeline: JSON-file repositories, their use cases and screens. */
val journalModule = module {
    // One repository per kind, so every screen and sync share the same in-memory list.
    single<IEntryRepository> { JsonEntryRepository() }
    // This follows the same single rule as entries, so all checkpoint reads and writes go through
    // one shared instance.
    single<ICheckpointRepository> { JsonCheckpointRepository() }

    // Factories build a new instance on each injection. Anything that must last between calls
    // lives in the repository singletons they receive.
    factory<IGetEntriesUseCase> { GetEntriesUseCaseImpl(get()) }
    factory<IGetEntryByIdUseCase> { GetEntryByIdUseCaseImpl(get()) }
    factory<ISaveEntryUseCase> { SaveEntryUseCaseImpl(get()) }
    factory<IDeleteEntryUseCase> { DeleteEntryUseCaseImpl(get()) }
    factory<IGetCheckpointsUseCase> { GetCheckpointsUseCaseImpl(get()) }
    factory<IGetCheckpointByIdUseCase> { GetCheckpointByIdUseCaseImpl(get()) }
    factory<ISaveCheckpointUseCase> { SaveCheckpointUseCaseImpl(get()) }
    factory<IDeleteCheckpointUseCase> { DeleteCheckpointUseCaseImpl(get()) }
    // Resolves two constructor arguments by type from the bindings above.
    factory<IGetTimelineUseCase> { GetTimelineUseCaseImpl(get(), get()) }

    // The view model comes from a separate factory called with this scope and the injection
    // parameters. The result is cast to the registered type.
    viewModel { TimelineViewModelFactory()(this, it) as TimelineViewModel }
    viewModel {
        // settingsStore and billingService are not bound here. Koin resolves them when the view
        // model is created, from desktopPlatformModule and syncModule in appModules.
        EntryFormViewModel(
            getEntryById = get(),
            saveEntry = get(),
            deleteEntry = get(),
            settingsStore = get(),
            billingService = get(),
        )
    }
    viewModel { EntryDetailViewModel(get()) }
    viewModel {
        // Unlike the entry form, this takes no settings store.
        CheckpointFormViewModel(
            getCheckpointById = get(),
            saveCheckpoint = get(),
            deleteCheckpoint = get(),
            billingService = get(),
        )
    }
    viewModel { CheckpointDetailViewModel(get()) }
}
