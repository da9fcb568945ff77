/*
 * Implements the login use case by delegating directly to the injected AuthDataSource, with no
 * checks of its own.
 */
package com.bralefen.selnonia.features.sync.domain.usecase

import com.bralefen.selnonia.features.core.error.domain.DataError
import com.bralefen.selnonia.features.core.error.domain.Result
import com.bralefen.selnonia.features.sync.domain.datasource.AuthDataSource
import com.bralefen.selnonia.features.sync.domain.model.AuthState

class LoginUseCaseImpl(
    private val authDataSource: AuthDataSource
) : ILoginUseCase {
    /**
     * Email and password go through as given; the data source's Result, success or error, is
     * returned unchanged.
     */
    override suspend operator fun invoke(email: String, password: String): Result<AuthState, DataError> {
        return authDataSource.login(email, password)
    }
}
