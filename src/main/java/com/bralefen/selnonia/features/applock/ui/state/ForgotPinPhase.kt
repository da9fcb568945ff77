/*
 * Five phases, declared in order: ConfirmEmail, CodeEntry, NewPin, NewPinConfirm,
 * KeystoreDisabled.
 */
package com.bralefen.selnonia.features.applock.ui.state

enum class ForgotPinPhase { ConfirmEmail, CodeEntry, NewPin, NewPinConfirm, KeystoreDisabled }
