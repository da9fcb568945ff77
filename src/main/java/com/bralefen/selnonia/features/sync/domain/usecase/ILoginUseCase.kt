/*
 * Declares login as an invokable operator, so callers write useCase(email, password) and get
 * AuthState or DataError.
 */
package com.bralefen.selnonia.features.sync.domain.usecase

import com.bralefen.selnonia.features.core.error.domain.DataError
import com.bralefen.selnonia.features.core.error.domain.Result
import com.bralefen.selnonia.features.sync.domain.model.AuthState

interface ILoginUseCase {
    suspend operator fun invoke(email: String, password: String): Result<AuthState, DataError>
}
