/*
 * Reads the signed-in user's row from the Supabase "profiles" table and turns it into a domain
 * Profile, returned as a Result<Profile, DataError> built by safeSupabaseCall. The row is first
 * decoded into a private DTO of plain strings, then converted to domain types.
 */
package com.bralefen.selnonia.features.sync.data.datasource

import com.bralefen.selnonia.features.core.error.data.safeSupabaseCall
import com.bralefen.selnonia.features.core.error.domain.DataError
import com.bralefen.selnonia.features.core.error.domain.Result
import com.bralefen.selnonia.features.sync.domain.datasource.ProfileDataSource
import com.bralefen.selnonia.features.sync.domain.model.Profile
import com.bralefen.selnonia.features.sync.domain.model.SubscriptionStatus
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class SupabaseProfileDataSource(private val supabase: SupabaseClient) : ProfileDataSource {

    override suspend fun getCurrentProfile(): Result<Profile, DataError> = safeSupabaseCall("profile.getCurrent") {
        // error() throws when no user is signed in, so the query is never sent without an id.
        val userId = supabase.auth.currentUserOrNull()?.id ?: error("Not signed in")
        val dto = supabase.postgrest["profiles"]
            .select {
                filter { eq("id", userId) }
                limit(1)
                // single() makes the response one JSON object rather than an array, which
                // decodeAs<ProfileDto> expects.
                single()
            }
            .decodeAs<ProfileDto>()

        Profile(
            id = dto.id,
            trialEndsAt = Instant.parse(dto.trialEndsAt),
            subscriptionStatus = SubscriptionStatus.fromRaw(dto.subscriptionStatus),
        )
    }

    /**
     * SerialName maps the snake_case columns, and the fields stay String until getCurrentProfile
     * converts them.
     */
    @Serializable
    private data class ProfileDto(
        val id: String,
        @SerialName("trial_ends_at") val trialEndsAt: String,
        @SerialName("subscription_status") val subscriptionStatus: String,
    )
}
