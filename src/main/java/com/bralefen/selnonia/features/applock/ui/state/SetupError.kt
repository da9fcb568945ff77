/*
 * Values that AppLockSetupState.error can hold; that field defaults to null.
 */
package com.bralefen.selnonia.features.applock.ui.state

enum class SetupError { WeakPin, Mismatch, StorageFailed }
