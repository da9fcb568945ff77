/*
 * Runs EntryFormViewModel against a JSON entry repository and a file settings store in a fresh
 * data directory per test. Unless a test passes its own service, billing is the desktop service
 * set to a trial that has not ended. The tests cover a blank form, tag parsing, the first-save
 * flag, and a trial that ended before the form opened.
 */
package com.bralefen.selnonia.features.entry.ui.viewmodel

import com.bralefen.selnonia.desktop.AppPaths
import com.bralefen.selnonia.desktop.FileSettingsStore
import com.bralefen.selnonia.features.core.billing.data.DesktopBillingService
import com.bralefen.selnonia.features.core.billing.domain.IBillingService
import com.bralefen.selnonia.features.core.settings.domain.PreferenceKeys
import com.bralefen.selnonia.features.entry.data.JsonEntryRepository
import com.bralefen.selnonia.features.entry.domain.model.EntryDomain
import com.bralefen.selnonia.features.entry.domain.usecase.DeleteEntryUseCaseImpl
import com.bralefen.selnonia.features.entry.domain.usecase.GetEntryByIdUseCaseImpl
import com.bralefen.selnonia.features.entry.domain.usecase.SaveEntryUseCaseImpl
import com.bralefen.selnonia.features.entry.ui.state.EntryFormEvent
import kotlin.io.path.createTempDirectory
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import kotlinx.datetime.Instant

@OptIn(ExperimentalCoroutinesApi::class)
class EntryFormViewModelTest {
    private lateinit var repository: JsonEntryRepository
    private lateinit var settings: FileSettingsStore

    @BeforeTest
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        System.setProperty(AppPaths.DATA_DIR_PROPERTY, createTempDirectory().toString())
        repository = JsonEntryRepository()
        settings = FileSettingsStore()
    }

    @AfterTest
    fun tearDown() = Dispatchers.resetMain()

    /** The program's billing service over the settings file, in its trial. */
    private fun inTrial() = DesktopBillingService(settings).apply { setSubscriptionStatus("trial", "2999-01-01T00:00:00Z") }

    /**
     * Each call builds a new view model over the shared repository and settings; by default it
     * uses a billing service in its trial.
     */
    private fun viewModel(billingService: IBillingService = inTrial()) = EntryFormViewModel(
        getEntryById = GetEntryByIdUseCaseImpl(repository),
        saveEntry = SaveEntryUseCaseImpl(repository),
        deleteEntry = DeleteEntryUseCaseImpl(repository),
        settingsStore = settings,
        billingService = billingService,
    )

    @Test
    fun blankFormClosesWithoutSaving() = runTest {
        val vm = viewModel()
        vm.onEvent(EntryFormEvent.TitleChanged("  "))
        vm.onEvent(EntryFormEvent.TagsChanged("work"))
        vm.onEvent(EntryFormEvent.Save)

        // A whitespace-only title ends the form without saving, even though tags were typed.
        vm.state.first { it.isDone }
        assertTrue(repository.observeAll().first().isEmpty())
    }

    @Test
    fun firstSaveStoresCommaSeparatedTagsAndSetsTheFlag() = runTest {
        val vm = viewModel()
        vm.onEvent(EntryFormEvent.TitleChanged("Shipped"))
        vm.onEvent(EntryFormEvent.TagsChanged(" work, ,win ,"))
        vm.onEvent(EntryFormEvent.Save)

        vm.state.first { it.isDone }
        // The tags are trimmed and blank pieces dropped, so " work, ,win ," becomes ["work",
        // "win"].
        assertEquals(listOf(listOf("work", "win")), repository.observeAll().first().map { it.tags })
        assertTrue(settings.getBoolean(PreferenceKeys.HAS_CREATED_FIRST_SAVE, false))
    }

    @Test
    fun aTrialThatEndedSinceTheLastStartRefusesToSaveOrDelete() = runTest {
        val t0 = Instant.parse("2026-01-01T10:00:00Z")
        val stored = repository.save(EntryDomain(title = "kept", content = "", date = t0, createdAt = t0, modifiedAt = t0))
        // The trial is written as ending one day after t0, and this service's clock is set to t0.
        DesktopBillingService(settings, now = { t0 }).setSubscriptionStatus("trial", "2026-01-02T10:00:00Z")
        // A new start: the settings file read again, a day after the trial ended.
        val vm = viewModel(DesktopBillingService(FileSettingsStore(), now = { Instant.parse("2026-01-03T10:00:00Z") }))
        vm.loadEntry(stored.id)
        vm.onEvent(EntryFormEvent.TitleChanged("changed"))
        vm.onEvent(EntryFormEvent.DeleteConfirmed)
        vm.onEvent(EntryFormEvent.Save)

        assertTrue(vm.state.value.isReadOnly)
        // The stored entry is unchanged, and the first-save flag stays unset because nothing was
        // saved.
        assertEquals(listOf(stored), repository.observeAll().first())
        assertFalse(settings.getBoolean(PreferenceKeys.HAS_CREATED_FIRST_SAVE, false))
    }
}
