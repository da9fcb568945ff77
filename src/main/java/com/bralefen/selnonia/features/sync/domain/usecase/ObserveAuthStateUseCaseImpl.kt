/*
 * Hands out the auth data source's authState flow itself; no operator is applied, so collectors
 * see exactly what it emits.
 */
package com.bralefen.selnonia.features.sync.domain.usecase

import com.bralefen.selnonia.features.sync.domain.datasource.AuthDataSource
import com.bralefen.selnonia.features.sync.domain.model.AuthState
import kotlinx.coroutines.flow.Flow

class ObserveAuthStateUseCaseImpl(
    private val authDataSource: AuthDataSource,
) : IObserveAuthStateUseCase {
    override operator fun invoke(): Flow<AuthState> = authDataSource.authState
}
