/*
 * Runs CheckpointFormViewModel against a JSON checkpoint repository and the desktop billing
 * service, in one sequence: save, edit, refuse while the trial is over, then delete. Every form()
 * shares the same repository and billing instance, so a change to the billing status reaches later
 * forms. Each step builds a fresh view model and loads the saved checkpoint by id, as reopening
 * the form would.
 */
package com.bralefen.selnonia.features.checkpoint.ui.viewmodel

import com.bralefen.selnonia.desktop.AppPaths
import com.bralefen.selnonia.desktop.FileSettingsStore
import com.bralefen.selnonia.features.checkpoint.data.JsonCheckpointRepository
import com.bralefen.selnonia.features.checkpoint.domain.usecase.DeleteCheckpointUseCaseImpl
import com.bralefen.selnonia.features.checkpoint.domain.usecase.GetCheckpointByIdUseCaseImpl
import com.bralefen.selnonia.features.checkpoint.domain.usecase.SaveCheckpointUseCaseImpl
import com.bralefen.selnonia.features.checkpoint.ui.state.CheckpointFormAction
import com.bralefen.selnonia.features.core.billing.data.DesktopBillingService
import kotlin.io.path.createTempDirectory
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain

@OptIn(ExperimentalCoroutinesApi::class)
class CheckpointFormViewModelTest {
    @BeforeTest
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        System.setProperty(AppPaths.DATA_DIR_PROPERTY, createTempDirectory().toString())
    }

    @AfterTest
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aCheckpointIsSavedEditedAndDeletedButNotWhileTheTrialIsOver() = runTest {
        val repository = JsonCheckpointRepository()
        // A "trial" status with an end far in the future keeps the service in its trial, so writes
        // are allowed.
        val billing = DesktopBillingService(FileSettingsStore()).apply { setSubscriptionStatus("trial", "2999-01-01T00:00:00Z") }
        fun form(id: Long? = null) = CheckpointFormViewModel(
            getCheckpointById = GetCheckpointByIdUseCaseImpl(repository),
            saveCheckpoint = SaveCheckpointUseCaseImpl(repository),
            deleteCheckpoint = DeleteCheckpointUseCaseImpl(repository),
            billingService = billing,
        ).apply { id?.let(::loadCheckpoint) }

        form().run {
            // The trailing space is trimmed from the stored title, and the tags "work, win" are
            // split at the comma into two trimmed tags.
            onAction(CheckpointFormAction.TitleChanged("Boss beaten "))
            onAction(CheckpointFormAction.TagsChanged("work, win"))
            onAction(CheckpointFormAction.Save)
            state.first { it.isSaved }
        }
        val saved = repository.observeAll().first().single()
        assertEquals("Boss beaten" to listOf("work", "win"), saved.title to saved.tags)

        form(saved.id).run {
            onAction(CheckpointFormAction.MomentChanged("first try"))
            onAction(CheckpointFormAction.Save)
            state.first { it.isSaved }
        }
        // Editing keeps the same id, so the single stored checkpoint is updated and no second one
        // is added.
        assertEquals(listOf(saved.id to "first try"), repository.observeAll().first().map { it.id to it.moment })

        billing.markTrialExpired()
        form(saved.id).run {
            onAction(CheckpointFormAction.DeleteConfirmed)
            onAction(CheckpointFormAction.MomentChanged("changed"))
            onAction(CheckpointFormAction.Save)
            // With the trial marked expired, the form is read-only: neither the delete nor the
            // save took effect.
            assertTrue(state.value.isReadOnly && !state.value.isSaved)
        }
        assertEquals(listOf("first try"), repository.observeAll().first().map { it.moment })

        // Setting a future trial end again lets a new form delete.
        billing.setSubscriptionStatus("trial", "2999-01-01T00:00:00Z")
        form(saved.id).run {
            onAction(CheckpointFormAction.DeleteConfirmed)
            state.first { it.isDone }
        }
        assertTrue(repository.observeAll().first().isEmpty())
    }
}
