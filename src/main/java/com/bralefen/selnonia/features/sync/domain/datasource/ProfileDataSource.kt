/*
 * Declares where the signed-in account's profile comes from; a failed read comes back as a
 * DataError inside the Result.
 */
package com.bralefen.selnonia.features.sync.domain.datasource

import com.bralefen.selnonia.features.core.error.domain.DataError
import com.bralefen.selnonia.features.core.error.domain.Result
import com.bralefen.selnonia.features.sync.domain.model.Profile

interface ProfileDataSource {
    /** The signed-in account's profile. */
    suspend fun getCurrentProfile(): Result<Profile, DataError>
}
