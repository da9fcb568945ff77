package com.bralefen.selnonia.features.core.error.data

import com.bralefen.selnonia.features.core.error.domain.DataError
import com.bralefen.selnonia.features.core.error.domain.Result
import io.github.aakira.napier.Napier
import io.github.jan.supabase.auth.exception.AuthErrorCode
import io.github.jan.supabase.auth.exception.AuthRestException
import io.github.jan.supabase.exceptions.HttpRequestException
import io.github.jan.supabase.exceptions.NotFoundRestException
import io.github.jan.supabase.exceptions.RestException
import io.github.jan.supabase.exceptions.UnauthorizedRestException
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException

/**
 * Runs a Supabase call and maps the SDK's exceptions to a [DataError.Remote], returning it as a
 * [Result].
 *
 * Order matters: the typed REST subclasses are checked most-specific first because they extend the
 * broader [RestException].
 */
internal suspend inline fun <T> safeSupabaseCall(
    tag: String = "supabase",
    block: () -> T,
): Result<T, DataError> = try {
    // Because the function is inline, block can call suspend functions without being a suspend
    // lambda.
    Result.Success(block())
} catch (e: CancellationException) {
    // Never swallow coroutine cancellation — structured concurrency depends on it propagating.
    throw e
} catch (e: UnauthorizedRestException) {
    // 401 / invalid or missing auth.
    Napier.w("[$tag] unauthorized", e)
    Result.Failure(DataError.Remote.Unauthorized)
} catch (e: AuthRestException) {
    // GoTrue auth API — branch on the typed errorCode, not strings.
    // Check before the generic RestException below, since AuthRestException extends it.
    val code = e.errorCode?.value ?: e.error
    // The log falls back to the raw error string when errorCode is null, so the reason is still
    // recorded.
    Napier.w("[$tag] auth rest exception ($code)", e)
    Result.Failure(
        when (e.errorCode) {
            AuthErrorCode.EmailNotConfirmed -> DataError.Remote.EmailNotConfirmed
            AuthErrorCode.InvalidCredentials -> DataError.Remote.InvalidCredentials
            AuthErrorCode.UserAlreadyExists,
            AuthErrorCode.EmailExists -> DataError.Remote.EmailAlreadyExists
            AuthErrorCode.WeakPassword -> DataError.Remote.WeakPassword
            AuthErrorCode.OverRequestRateLimit,
            AuthErrorCode.OverEmailSendRateLimit,
            AuthErrorCode.OverSmsSendRateLimit -> DataError.Remote.RateLimited
            AuthErrorCode.SignupDisabled -> DataError.Remote.SignupDisabled
            else -> DataError.Remote.Unauthorized
        },
    )
} catch (e: NotFoundRestException) {
    // 404.
    Napier.w("[$tag] not found", e)
    Result.Failure(DataError.Remote.NotFound)
} catch (e: RestException) {
    // 4xx/5xx PostgREST body. The paywall is an RLS deny surfaced as 403 + code 42501.
    val message = e.message.orEmpty()
    val restCode = e.error
    Result.Failure(
        when {
            // Only a 403 carrying code 42501 counts as the paywall, and the code is checked in
            // both the error field and the message. Any other 403 falls through to Unknown.
            e.statusCode == 403 && (restCode.contains("42501") || message.contains("42501")) -> {
                Napier.w("[$tag] trial paywall hit (403 + rls 42501)", e)
                DataError.Remote.TrialExpired
            }
            e.statusCode == 409 -> {
                Napier.w("[$tag] conflict (${e.statusCode})", e)
                DataError.Remote.Conflict
            }
            else -> {
                // Unmapped REST statuses are logged at error level, unlike the expected cases
                // above.
                Napier.e("[$tag] rest exception (${e.statusCode})", e)
                DataError.Remote.Unknown
            }
        },
    )
} catch (e: HttpRequestException) {
    // Transport / host / timeout / socket failure.
    Napier.w("[$tag] network error", e)
    Result.Failure(DataError.Remote.Network)
} catch (e: IOException) {
    // Java socket/IO layer below supabase-kt.
    Napier.w("[$tag] io error", e)
    // Maps to the same Network error as HttpRequestException, so callers cannot tell the two
    // apart.
    Result.Failure(DataError.Remote.Network)
} catch (e: SerializationException) {
    // Row didn't match the entity DTO.
    Napier.e("[$tag] deserialization failed", e)
    Result.Failure(DataError.Remote.Serialization)
} catch (e: Throwable) {
    // Backstop for anything unmapped.
    Napier.e("[$tag] unknown error", e)
    // Cancellation was rethrown above, so this backstop never turns cancellation into a Failure.
    Result.Failure(DataError.Remote.Unknown)
}
