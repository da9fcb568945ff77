/*
 * Keeps the last successful sync time as an ISO-8601 string in the settings store, under a key
 * made of sync_last_ and the account id, so each account on one device keeps its own window. The
 * time is written only after both pull and push succeed, so a failed run leaves the window where
 * it was and the next run covers it again. The clock is a constructor parameter, so tests can fix
 * it.
 */
package com.bralefen.selnonia.features.sync.domain.usecase

import com.bralefen.selnonia.features.checkpoint.domain.repository.ICheckpointRepository
import com.bralefen.selnonia.features.core.error.domain.DataError
import com.bralefen.selnonia.features.core.error.domain.Result
import com.bralefen.selnonia.features.core.settings.domain.ISettingsStore
import com.bralefen.selnonia.features.entry.domain.repository.IEntryRepository
import com.bralefen.selnonia.features.sync.domain.datasource.JournalSyncDataSource
import com.bralefen.selnonia.features.sync.domain.model.JournalChanges
import com.bralefen.selnonia.features.sync.domain.model.SyncResult
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Pulls the rows the server stored since the last sync into the local journal (a newer modifiedAt
 * wins), then pushes the local rows changed since then. The last sync time is kept per account.
 */
class SyncUseCaseImpl(
    private val dataSource: JournalSyncDataSource,
    private val entryRepository: IEntryRepository,
    private val checkpointRepository: ICheckpointRepository,
    private val settingsStore: ISettingsStore,
    private val now: () -> Instant = { Clock.System.now() },
) : ISyncUseCase {
    override suspend operator fun invoke(): Result<SyncResult, DataError> {
        val userId = dataSource.currentUserId() ?: return Result.Failure(DataError.Remote.Unauthorized)
        val key = LAST_SYNC_KEY_PREFIX + userId
        // With no stored time for this account, lastSync is null: everything is pulled and every
        // local row becomes a push candidate.
        val lastSync = settingsStore.getString(key, null)?.let(Instant::parse)
        // This time is taken before the pull, so the next window starts here and rows the server
        // stored while this run was in flight are pulled again, not skipped.
        val startedAt = now()

        val remote = when (val result = dataSource.pull(lastSync)) {
            is Result.Success -> result.data
            is Result.Failure -> return result
        }
        val pulled = entryRepository.upsertAll(remote.entries) + checkpointRepository.upsertAll(remote.checkpoints)

        // Rows that just arrived from the server are changed locally too, but only a newer local
        // copy goes back.
        val arrivedEntries = remote.entries.associate { it.id to it.modifiedAt }
        val arrivedCheckpoints = remote.checkpoints.associate { it.id to it.modifiedAt }
        // A row goes out when it changed after lastSync and is strictly newer than any copy just
        // pulled. For example, with lastSync 10:00, a local row modified at 10:05 whose pulled
        // copy is also 10:05 stays, while a local row at 10:07 goes.
        fun changed(modifiedAt: Instant, arrivedAt: Instant?) =
            (lastSync == null || modifiedAt > lastSync) && (arrivedAt == null || modifiedAt > arrivedAt)
        val outgoing = JournalChanges(
            entries = entryRepository.observeAll().first().filter { changed(it.modifiedAt, arrivedEntries[it.id]) },
            checkpoints = checkpointRepository.observeAll().first()
                .filter { changed(it.modifiedAt, arrivedCheckpoints[it.id]) },
        )
        if (outgoing.entries.isNotEmpty() || outgoing.checkpoints.isNotEmpty()) {
            val pushed = dataSource.push(outgoing)
            if (pushed is Result.Failure) return pushed
        }

        settingsStore.putString(key, startedAt.toString())
        // pulled is whatever the two upsertAll calls report; pushed counts the rows sent, which is
        // zero when nothing changed.
        return Result.Success(SyncResult(pulled = pulled, pushed = outgoing.entries.size + outgoing.checkpoints.size))
    }

    private companion object {
        const val LAST_SYNC_KEY_PREFIX = "sync_last_"
    }
}
