/*
 * Seven error values for the forgot-PIN state, from NoSignal to Unknown.
 */
package com.bralefen.selnonia.features.applock.ui.state

enum class ForgotPinError { NoSignal, RateLimited, Expired, Wrong, WeakPin, Mismatch, Unknown }
