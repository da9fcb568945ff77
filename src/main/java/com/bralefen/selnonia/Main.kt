/*
 * Starts the desktop program by registering the Koin modules and then opening one window, 1100 by
 * 740 dp at first, that ends the application when closed.
 */
package com.bralefen.selnonia

import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import com.bralefen.selnonia.desktop.DesktopAppShell
import com.bralefen.selnonia.di.appModules
import org.koin.core.context.startKoin

fun main() {
    // Koin must be started before composition begins, so that injection lookups made while
    // composing can resolve.
    startKoin { modules(appModules) }
    runApp()
}

private fun runApp() = application {
    val windowState = rememberWindowState(
        size = DpSize(width = 1100.dp, height = 740.dp),
    )

    Window(
        onCloseRequest = ::exitApplication,
        state = windowState,
        title = "Retro Journal",
        icon = painterResource("icon.png"),
    ) {
        // The shell receives the window state.
        DesktopAppShell(windowState = windowState)
    }
}
