package com.bralefen.selnonia.features.applock.data

import com.bralefen.selnonia.features.applock.domain.model.RecoveryError

/**
 * Maps an HTTP status code + response body [body] to a [RecoveryError].
 *
 * Server error strings are checked first (more specific than status codes),
 * then status codes are used as a fallback.
 */
internal fun mapRecoveryFailure(statusCode: Int, body: String): RecoveryError = when {
    // Server sentinel strings (most specific — take priority over status codes).
    "rate_limited"           in body -> RecoveryError.RateLimited
    "code_expired"           in body -> RecoveryError.CodeExpired
    "no_active_code"         in body -> RecoveryError.NoActiveCode
    "wrong_code"             in body -> RecoveryError.WrongCode
    "email_send_failed"      in body -> RecoveryError.EmailSendFailed
    // Server: account has no email on file
    "no_email_on_account"    in body -> RecoveryError.EmailSendFailed
    "invalid_token"          in body ||
    "missing_authorization"  in body -> RecoveryError.Unauthorized
    // HTTP-status fallbacks.
    else -> when (statusCode) {
        // Reached only when no sentinel appears in the body. Matching is by substring, so a body
        // with several sentinels resolves to the first one listed.
        429       -> RecoveryError.RateLimited
        410       -> RecoveryError.CodeExpired
        404       -> RecoveryError.NoActiveCode
        // Any other status, 400 and 5xx included, maps to Unknown.
        401       -> RecoveryError.Unauthorized
        else      -> RecoveryError.Unknown
    }
}
