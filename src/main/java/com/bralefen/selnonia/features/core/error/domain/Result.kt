package com.bralefen.selnonia.features.core.error.domain

/** Outcome of a call that can fail with a typed error [E] instead of throwing. */
sealed interface Result<out D, out E> {
    data class Success<out D>(val data: D) : Result<D, Nothing>
    data class Failure<out E>(val error: E) : Result<Nothing, E>
}
