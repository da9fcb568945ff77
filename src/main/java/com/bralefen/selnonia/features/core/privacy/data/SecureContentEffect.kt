package com.bralefen.selnonia.features.core.privacy.data

import androidx.compose.runtime.Composable

/**
 * Keeps the app's content out of screenshots while [enabled]. A desktop window has no such flag;
 * DesktopShell's privacy cover hides the content of an unfocused or minimized window instead.
 */
@Composable
fun SecureContentEffect(enabled: Boolean) = Unit
