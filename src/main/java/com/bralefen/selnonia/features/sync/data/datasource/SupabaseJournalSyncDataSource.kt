/*
 * Implements journal sync over Supabase's Postgrest client. pull runs one select per table,
 * filtered on synced_at when a since time is given, and maps the decoded rows to domain models.
 * push turns domain models into rows stamped with the signed-in user's id and upserts them. Each
 * body runs inside safeSupabaseCall under its own tag, which produces the Result. The private row
 * classes carry the tables' snake_case column names through SerialName.
 */
package com.bralefen.selnonia.features.sync.data.datasource

import com.bralefen.selnonia.features.checkpoint.domain.model.CheckpointDomain
import com.bralefen.selnonia.features.core.error.data.safeSupabaseCall
import com.bralefen.selnonia.features.core.error.domain.DataError
import com.bralefen.selnonia.features.core.error.domain.Result
import com.bralefen.selnonia.features.entry.domain.model.EntryDomain
import com.bralefen.selnonia.features.sync.domain.datasource.JournalSyncDataSource
import com.bralefen.selnonia.features.sync.domain.model.JournalChanges
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reads and writes the `entries` and `checkpoints` tables. The server's row-level security limits
 * both to the signed-in account, and it sets `synced_at` on every write.
 */
class SupabaseJournalSyncDataSource(private val supabase: SupabaseClient) : JournalSyncDataSource {

    override fun currentUserId(): String? = supabase.auth.currentUserOrNull()?.id

    /**
     * The two tables are read one after the other in separate requests. gt is strict, so a row
     * whose synced_at equals since is not returned again. With since null, the filter block adds
     * no condition.
     */
    override suspend fun pull(since: Instant?): Result<JournalChanges, DataError> = safeSupabaseCall("sync.pull") {
        val entries = supabase.postgrest[ENTRIES]
            .select { filter { if (since != null) gt("synced_at", since.toString()) } }
            .decodeList<EntryRow>()
        val checkpoints = supabase.postgrest[CHECKPOINTS]
            .select { filter { if (since != null) gt("synced_at", since.toString()) } }
            .decodeList<CheckpointRow>()
        JournalChanges(entries.map { it.toDomain() }, checkpoints.map { it.toDomain() })
    }

    override suspend fun push(changes: JournalChanges): Result<Unit, DataError> = safeSupabaseCall("sync.push") {
        // error throws inside safeSupabaseCall, so a signed-out push stops here before any request
        // is sent.
        val userId = currentUserId() ?: error("Not signed in")
        // Empty lists are skipped, so no request goes out for a table with nothing to send.
        if (changes.entries.isNotEmpty()) {
            supabase.postgrest[ENTRIES].upsert(changes.entries.map { EntryRow.of(it, userId) }) { onConflict = ON_CONFLICT }
        }
        if (changes.checkpoints.isNotEmpty()) {
            supabase.postgrest[CHECKPOINTS].upsert(changes.checkpoints.map { CheckpointRow.of(it, userId) }) { onConflict = ON_CONFLICT }
        }
    }

    @Serializable
    private data class EntryRow(
        val id: Long,
        @SerialName("user_id") val userId: String? = null,
        val title: String,
        val content: String,
        val date: Instant,
        val tags: List<String>,
        @SerialName("created_at") val createdAt: Instant,
        @SerialName("modified_at") val modifiedAt: Instant,
    ) {
        /**
         * The arguments are positional, so they must keep EntryDomain's constructor order.
         */
        fun toDomain() = EntryDomain(id, title, content, date, tags, createdAt, modifiedAt)

        companion object {
            fun of(e: EntryDomain, userId: String) =
                EntryRow(e.id, userId, e.title, e.content, e.date, e.tags, e.createdAt, e.modifiedAt)
        }
    }

    @Serializable
    private data class CheckpointRow(
        val id: Long,
        @SerialName("user_id") val userId: String? = null,
        val title: String,
        val moment: String,
        val date: Instant,
        val tags: List<String>,
        @SerialName("created_at") val createdAt: Instant,
        @SerialName("modified_at") val modifiedAt: Instant,
    ) {
        /**
         * The same positional rule as EntryRow applies, with moment in the place of content.
         */
        fun toDomain() = CheckpointDomain(id, title, moment, date, tags, createdAt, modifiedAt)

        companion object {
            fun of(c: CheckpointDomain, userId: String) =
                CheckpointRow(c.id, userId, c.title, c.moment, c.date, c.tags, c.createdAt, c.modifiedAt)
        }
    }

    private companion object {
        const val ENTRIES = "entries"
        const val CHECKPOINTS = "checkpoints"
        /**
         * The upsert treats a row with the same user_id and id pair as the same row and replaces
         * it.
         */
        const val ON_CONFLICT = "user_id,id"
    }
}
