/*
 * Three-value authentication status used by the sync screen's UI state.
 */
package com.bralefen.selnonia.features.sync.ui.state

enum class AuthStatus {
    Loading,
    LoggedIn,
    NotLoggedIn,
}
