/*
 * Logs out by forwarding to the auth data source, adding nothing else.
 */
package com.bralefen.selnonia.features.sync.domain.usecase

import com.bralefen.selnonia.features.sync.domain.datasource.AuthDataSource

class LogoutUseCaseImpl(
    private val authDataSource: AuthDataSource,
) : ILogoutUseCase {
    override suspend operator fun invoke() = authDataSource.logout()
}
