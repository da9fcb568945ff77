/*
 * Values of RecoveryCodeState.phase; a newly constructed state starts at Idle.
 */
package com.bralefen.selnonia.features.applock.ui.state

enum class RecoveryPhase { Idle, Sending, AwaitingCode, Verifying }
