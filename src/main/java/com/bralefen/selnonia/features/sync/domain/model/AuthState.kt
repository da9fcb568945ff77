package com.bralefen.selnonia.features.sync.domain.model

/**
 * Represents the current authentication state of the user.
 */
sealed interface AuthState {
    data object LoggedOut : AuthState
    data object Loading : AuthState
    /**
     * Email is nullable, so a logged-in state may carry no address.
     */
    data class LoggedIn(val email: String?) : AuthState
}
