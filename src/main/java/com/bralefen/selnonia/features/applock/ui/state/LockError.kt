/*
 * Three error values with no data: WrongCode, AccessDenied and KeystoreUnavailable.
 */
package com.bralefen.selnonia.features.applock.ui.state

enum class LockError { WrongCode, AccessDenied, KeystoreUnavailable }
