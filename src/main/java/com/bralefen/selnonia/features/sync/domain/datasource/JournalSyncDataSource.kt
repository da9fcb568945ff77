package com.bralefen.selnonia.features.sync.domain.datasource

import com.bralefen.selnonia.features.core.error.domain.DataError
import com.bralefen.selnonia.features.core.error.domain.Result
import com.bralefen.selnonia.features.sync.domain.model.JournalChanges
import kotlinx.datetime.Instant

/** The account's `entries` and `checkpoints` tables. */
interface JournalSyncDataSource {
    /** The signed-in account's id, or null when signed out. */
    fun currentUserId(): String?

    /** Rows the server stored after [since] (every row when null). */
    suspend fun pull(since: Instant?): Result<JournalChanges, DataError>

    /** Inserts or replaces [changes] in the account's tables, matched by id. */
    suspend fun push(changes: JournalChanges): Result<Unit, DataError>
}
