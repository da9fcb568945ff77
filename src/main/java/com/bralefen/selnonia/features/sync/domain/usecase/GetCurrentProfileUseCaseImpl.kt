/*
 * Fetches the current profile by delegating to the injected profile data source.
 */
package com.bralefen.selnonia.features.sync.domain.usecase

import com.bralefen.selnonia.features.core.error.domain.DataError
import com.bralefen.selnonia.features.core.error.domain.Result
import com.bralefen.selnonia.features.sync.domain.datasource.ProfileDataSource
import com.bralefen.selnonia.features.sync.domain.model.Profile

class GetCurrentProfileUseCaseImpl(
    private val profileDataSource: ProfileDataSource,
) : IGetCurrentProfileUseCase {
    /**
     * The Result comes back untouched, so callers see the source's DataError as it is.
     */
    override suspend operator fun invoke(): Result<Profile, DataError> = profileDataSource.getCurrentProfile()
}
