/*
 * Turns each DataError case into a UiText that points at a string resource, so screens can show a
 * message without knowing the error model. The mapping is an exhaustive `when` over the sealed
 * hierarchy, so it needs no else branch, and a new case fails to compile until it is mapped here.
 */
package com.bralefen.selnonia.features.core.error.ui

import com.bralefen.selnonia.features.core.error.domain.DataError
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.error_conflict
import selnonia.composeapp.generated.resources.error_email_already_exists
import selnonia.composeapp.generated.resources.error_email_not_confirmed
import selnonia.composeapp.generated.resources.error_login_invalid_credentials
import selnonia.composeapp.generated.resources.error_network
import selnonia.composeapp.generated.resources.error_not_found
import selnonia.composeapp.generated.resources.error_rate_limited
import selnonia.composeapp.generated.resources.error_signup_disabled
import selnonia.composeapp.generated.resources.error_trial_expired
import selnonia.composeapp.generated.resources.error_unauthorized
import selnonia.composeapp.generated.resources.error_unexpected
import selnonia.composeapp.generated.resources.error_weak_password

/**
 * Returns a UiText.FromRes holding a resource key. Matching on bare object names works because
 * each case is a singleton, so equality here means identity.
 */
fun DataError.asUiText(): UiText = when (this) {
    DataError.Remote.Network -> UiText.FromRes(Res.string.error_network)
    DataError.Remote.Unauthorized -> UiText.FromRes(Res.string.error_unauthorized)
    DataError.Remote.EmailNotConfirmed -> UiText.FromRes(Res.string.error_email_not_confirmed)
    DataError.Remote.InvalidCredentials -> UiText.FromRes(Res.string.error_login_invalid_credentials)
    DataError.Remote.EmailAlreadyExists -> UiText.FromRes(Res.string.error_email_already_exists)
    DataError.Remote.WeakPassword -> UiText.FromRes(Res.string.error_weak_password)
    DataError.Remote.RateLimited -> UiText.FromRes(Res.string.error_rate_limited)
    DataError.Remote.SignupDisabled -> UiText.FromRes(Res.string.error_signup_disabled)
    DataError.Remote.TrialExpired -> UiText.FromRes(Res.string.error_trial_expired)
    DataError.Remote.NotFound -> UiText.FromRes(Res.string.error_not_found)
    DataError.Remote.Conflict -> UiText.FromRes(Res.string.error_conflict)
    // Serialization and Unknown share the generic unexpected-error message, so the user cannot
    // tell an unreadable response from an unclassified failure.
    DataError.Remote.Serialization -> UiText.FromRes(Res.string.error_unexpected)
    DataError.Remote.Unknown -> UiText.FromRes(Res.string.error_unexpected)
}
