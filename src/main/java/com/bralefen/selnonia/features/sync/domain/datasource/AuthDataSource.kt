/*
 * Defines the authentication contract for sync: an observable authState flow, suspending login,
 * register and password-reset calls returning Result with DataError, plus logout.
 */
package com.bralefen.selnonia.features.sync.domain.datasource

import com.bralefen.selnonia.features.core.error.domain.DataError
import com.bralefen.selnonia.features.core.error.domain.Result
import com.bralefen.selnonia.features.sync.domain.model.AuthState
import kotlinx.coroutines.flow.Flow

interface AuthDataSource {
    val authState: Flow<AuthState>
    suspend fun login(email: String, password: String): Result<AuthState, DataError>
    suspend fun register(email: String, password: String): Result<AuthState, DataError>
    suspend fun resetPasswordForEmail(email: String): Result<Unit, DataError>
    suspend fun logout()
    /**
     * Non-suspending, so it offers a synchronous login check beside the authState flow.
     */
    fun isLoggedIn(): Boolean
}
