package com.bralefen.selnonia.features.sync.domain.usecase

import com.bralefen.selnonia.features.sync.domain.model.AuthState
import kotlinx.coroutines.flow.Flow

/** The account's sign-in state, emitted again on every change. */
interface IObserveAuthStateUseCase {
    operator fun invoke(): Flow<AuthState>
}
