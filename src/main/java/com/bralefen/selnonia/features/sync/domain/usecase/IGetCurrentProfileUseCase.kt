/*
 * Contract for reading the current profile as a Result that carries either a Profile or a
 * DataError.
 */
package com.bralefen.selnonia.features.sync.domain.usecase

import com.bralefen.selnonia.features.core.error.domain.DataError
import com.bralefen.selnonia.features.core.error.domain.Result
import com.bralefen.selnonia.features.sync.domain.model.Profile

interface IGetCurrentProfileUseCase {
    suspend operator fun invoke(): Result<Profile, DataError>
}
