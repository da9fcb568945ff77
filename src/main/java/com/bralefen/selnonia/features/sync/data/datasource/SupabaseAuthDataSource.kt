/*
 * Adapts the Supabase client's e-mail authentication to the app's AuthDataSource. Session status
 * changes are mapped into an AuthState flow. Login, register and password reset run inside
 * safeSupabaseCall, each tagged with an operation label and returning a Result typed with
 * DataError. Logout and the logged-in check call the client directly.
 */
package com.bralefen.selnonia.features.sync.data.datasource

import com.bralefen.selnonia.features.core.error.data.safeSupabaseCall
import com.bralefen.selnonia.features.core.error.domain.DataError
import com.bralefen.selnonia.features.core.error.domain.Result
import com.bralefen.selnonia.features.sync.domain.datasource.AuthDataSource
import com.bralefen.selnonia.features.sync.domain.model.AuthState

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
import io.github.jan.supabase.auth.status.SessionStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SupabaseAuthDataSource(private val supabase: SupabaseClient) : AuthDataSource {

    /**
     * Any status other than Authenticated or Initializing maps to LoggedOut; LoggedIn's email is
     * null when the session carries no user.
     */
    override val authState: Flow<AuthState> = supabase.auth.sessionStatus.map { status ->
        when (status) {
            is SessionStatus.Authenticated -> AuthState.LoggedIn(email = status.session.user?.email)
            is SessionStatus.Initializing -> AuthState.Loading
            else -> AuthState.LoggedOut
        }
    }

    override suspend fun login(email: String, password: String): Result<AuthState, DataError> {
        return safeSupabaseCall("auth.login") {
            supabase.auth.signInWith(Email) {
                this.email = email
                this.password = password
            }
            // Reached only if signInWith returns normally; the email reported is the one passed
            // in, not one read back from the session.
            AuthState.LoggedIn(email = email)
        }
    }

    override suspend fun register(email: String, password: String): Result<AuthState, DataError> {
        return safeSupabaseCall("auth.register") {
            supabase.auth.signUpWith(Email, SIGNUP_CONFIRM_REDIRECT_URL) {
                this.email = email
                this.password = password
            }
            // Sign-up can finish without a session, for example when the account still needs
            // e-mail confirmation, so the result stays LoggedOut until the user signs in.
            if (supabase.auth.currentSessionOrNull() != null) {
                AuthState.LoggedIn(email = email)
            } else {
                AuthState.LoggedOut
            }
        }
    }

    override suspend fun resetPasswordForEmail(email: String): Result<Unit, DataError> {
        return safeSupabaseCall("auth.resetPassword") {
            supabase.auth.resetPasswordForEmail(
                email = email,
                redirectUrl = PASSWORD_RESET_REDIRECT_URL,
            )
            // Makes the block's value Unit to match Result<Unit, DataError>.
            Unit
        }
    }

    private companion object {
        // Pages the e-mail links for sign-up confirmation and password reset lead to.
        const val SIGNUP_CONFIRM_REDIRECT_URL = "https://selnonia.example/confirmed/"
        const val PASSWORD_RESET_REDIRECT_URL = "https://selnonia.example/reset/"
    }

    /**
     * Not wrapped in safeSupabaseCall, so any exception signOut throws reaches the caller.
     */
    override suspend fun logout() {
        supabase.auth.signOut()
    }

    /**
     * Reads the session the client holds now, without suspending or contacting the server.
     */
    override fun isLoggedIn(): Boolean {
        return supabase.auth.currentSessionOrNull() != null
    }
}
