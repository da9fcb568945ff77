/*
 * Values that RecoveryCodeState.error can hold; that field defaults to null.
 */
package com.bralefen.selnonia.features.applock.ui.state

enum class RecoveryCodeError { NoSignal, RateLimited, Expired, Wrong, Unreachable }
