package com.bralefen.selnonia.features.applock.data

import com.bralefen.selnonia.features.applock.domain.IAppLockRecoveryService
import com.bralefen.selnonia.features.applock.domain.model.RecoveryError

import io.github.aakira.napier.Napier
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.exceptions.HttpRequestException
import io.github.jan.supabase.exceptions.RestException
import io.github.jan.supabase.functions.functions

import java.io.IOException
import java.util.concurrent.CancellationException

import kotlinx.serialization.Serializable

/** Supabase adapter for [IAppLockRecoveryService]. */
class AppLockRecoveryServiceImpl(
    private val client: SupabaseClient,
) : IAppLockRecoveryService {

    override suspend fun sendCode(): RecoveryError? =
        recoveryCall(tag = "applock.recovery.send") {
            client.functions.invoke(SEND_FUNCTION)
        }

    override suspend fun verifyCode(code: String): RecoveryError? =
        recoveryCall(tag = "applock.recovery.verify") {
            client.functions.invoke(VERIFY_FUNCTION, VerifyCodeRequest(code))
        }

    /**
     * Runs an edge-function call, returning null on success or mapping every
     * failure to a [RecoveryError].
     */
    private suspend fun recoveryCall(tag: String, block: suspend () -> Unit): RecoveryError? =
        try {
            block()
            null
        } catch (e: CancellationException) {
            // Rethrow so coroutine cancellation propagates instead of reaching the Throwable
            // branch and being reported as Unknown.
            throw e
        } catch (e: RestException) {
            // The server replied with an error status; the status and error text decide which
            // RecoveryError the caller sees.
            val error = mapRecoveryFailure(e.statusCode, e.error)
            Napier.w("[$tag] failed (${e.statusCode}) -> $error", e)
            error
        } catch (e: HttpRequestException) {
            // Transport failure before any HTTP response.
            Napier.w("[$tag] network error", e)
            RecoveryError.NoNetwork
        } catch (e: IOException) {
            Napier.w("[$tag] io error", e)
            RecoveryError.NoNetwork
        } catch (e: Throwable) {
            // Must stay last: anything not caught above becomes Unknown and is logged as an error,
            // not a warning.
            Napier.e("[$tag] unknown error", e)
            RecoveryError.Unknown
        }

    /**
     * Serialized as the request body, so renaming code changes the field the verify function
     * receives.
     */
    @Serializable
    private data class VerifyCodeRequest(val code: String)

    private companion object {
        const val SEND_FUNCTION = "app-lock-send-code"
        const val VERIFY_FUNCTION = "app-lock-verify-code"
    }
}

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
