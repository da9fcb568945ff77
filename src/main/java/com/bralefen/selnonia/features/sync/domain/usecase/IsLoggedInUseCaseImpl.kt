/*
 * Answers from the auth data source's isLoggedIn, adding no logic of its own.
 */
package com.bralefen.selnonia.features.sync.domain.usecase

import com.bralefen.selnonia.features.sync.domain.datasource.AuthDataSource

class IsLoggedInUseCaseImpl(
    private val authDataSource: AuthDataSource,
) : IIsLoggedInUseCase {
    override operator fun invoke(): Boolean = authDataSource.isLoggedIn()
}
