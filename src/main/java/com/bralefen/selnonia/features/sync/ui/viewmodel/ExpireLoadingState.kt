package com.bralefen.selnonia.features.sync.ui.viewmodel

import com.bralefen.selnonia.features.sync.ui.state.AuthStatus

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Si authStatus sigue en Loading después de 5 segundos,
 * volver a NotLoggedIn.
 */
internal suspend fun expireLoadingState(vm: SyncViewModel) {
    delay(timeMillis = 5_000)
    // The check runs inside update, so a status the collector has already changed is kept.
    vm._uiState.update { current ->
        if (current.authStatus == AuthStatus.Loading) {
            current.copy(authStatus = AuthStatus.NotLoggedIn)
        } else {
            current
        }
    }
}
