/*
 * Exposes the current theme as a flow and lets callers change it.
 */
package com.bralefen.selnonia.features.core.theme.domain

import kotlinx.coroutines.flow.StateFlow

interface IThemeController {
    val theme: StateFlow<AppTheme>
    fun select(theme: AppTheme)
}
