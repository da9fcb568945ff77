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
    private val supabase: SupabaseClient,
) : IAppLockRecoveryService {

    override suspend fun sendCode(): RecoveryError? =
        recoveryCall(tag = "applock.recovery.send") {
            supabase.functions.invoke(SEND_FUNCTION)
        }

    override suspend fun verifyCode(code: String): RecoveryError? =
        recoveryCall(tag = "applock.recovery.verify") {
            supabase.functions.invoke(VERIFY_FUNCTION, VerifyCodeRequest(code))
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
