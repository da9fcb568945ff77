/*
 * Applies each authentication state from a flow to the sync view model's UI state, and cancels the
 * held job once a final state arrives. Loading changes nothing, so the job keeps running until
 * LoggedIn or LoggedOut is seen.
 */
package com.bralefen.selnonia.features.sync.ui.viewmodel

import com.bralefen.selnonia.features.sync.domain.model.AuthState
import com.bralefen.selnonia.features.sync.ui.state.AuthStatus

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class AuthStateCollector(
    private val timeoutJob: Job,
    private val viewModel: SyncViewModel,
) : FlowCollector<AuthState> {

    override suspend fun emit(value: AuthState) {
        when (value) {
            // Loading leaves both the UI state and the timeout job untouched.
            AuthState.Loading -> {}
            is AuthState.LoggedIn -> {
                timeoutJob.cancel() // cancelar timeout si llegamos a LoggedIn
                viewModel._uiState.update { uiState ->
                    uiState.copy(authStatus = AuthStatus.LoggedIn, isLoggedIn = true, email = value.email)
                }
                // Called only after the UI state already shows the user as logged in.
                viewModel.refreshProfile()
            }
            AuthState.LoggedOut -> {
                timeoutJob.cancel()
                viewModel._uiState.update { uiState ->
                    uiState.copy(authStatus = AuthStatus.NotLoggedIn, isLoggedIn = false, email = null)
                }
            }
        }
    }
}
