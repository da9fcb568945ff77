/*
 * Forwards the email to the auth data source's resetPasswordForEmail, unchanged and unchecked, and
 * returns that source's Result as it is.
 */
package com.bralefen.selnonia.features.sync.domain.usecase

import com.bralefen.selnonia.features.core.error.domain.DataError
import com.bralefen.selnonia.features.core.error.domain.Result
import com.bralefen.selnonia.features.sync.domain.datasource.AuthDataSource

class RequestPasswordResetUseCaseImpl(
    private val authDataSource: AuthDataSource,
) : IRequestPasswordResetUseCase {
    override suspend operator fun invoke(email: String): Result<Unit, DataError> =
        authDataSource.resetPasswordForEmail(email)
}
