/*
 * Suspending contract whose outcome comes back as a Result holding Unit or a DataError, not as a
 * plain value.
 */
package com.bralefen.selnonia.features.sync.domain.usecase

import com.bralefen.selnonia.features.core.error.domain.DataError
import com.bralefen.selnonia.features.core.error.domain.Result

/** Sends the password-reset e-mail to [email]. */
interface IRequestPasswordResetUseCase {
    suspend operator fun invoke(email: String): Result<Unit, DataError>
}
