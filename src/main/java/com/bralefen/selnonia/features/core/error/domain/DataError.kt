/*
 * Models failures as a closed set of singleton cases, so a `when` over DataError must cover every
 * case or fall back to an else branch.
 */
package com.bralefen.selnonia.features.core.error.domain

sealed interface DataError {
    /**
     * Every shown case sits under Remote, and adding one breaks exhaustive mappings until they
     * handle it.
     */
    sealed interface Remote : DataError {
        data object Network : Remote
        data object Unauthorized : Remote
        data object EmailNotConfirmed : Remote
        data object InvalidCredentials : Remote
        data object EmailAlreadyExists : Remote
        data object WeakPassword : Remote
        data object RateLimited : Remote
        data object SignupDisabled : Remote
        data object TrialExpired : Remote
        data object NotFound : Remote
        data object Conflict : Remote
        data object Serialization : Remote
        data object Unknown : Remote
    }
}
