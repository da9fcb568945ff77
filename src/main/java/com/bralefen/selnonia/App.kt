package com.bralefen.selnonia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bralefen.selnonia.features.applock.domain.AppLockManager
import com.bralefen.selnonia.features.applock.domain.IAppLifecycleObserver
import com.bralefen.selnonia.features.applock.ui.screen.AppLockScreenRoot
import com.bralefen.selnonia.features.core.privacy.data.SecureContentEffect
import com.bralefen.selnonia.features.core.sound.domain.SoundManager
import com.bralefen.selnonia.features.core.sound.ui.LocalSoundManager
import com.bralefen.selnonia.features.core.theme.domain.IThemeController
import com.bralefen.selnonia.navigation.AppNavHost
import com.bralefen.selnonia.ui.theme.SelnoNiaTheme
import org.koin.compose.koinInject

/**
 * Root composable: wires the injected managers together and layers the lock overlay over the
 * navigation graph.
 */
@Composable
fun App() {
    val soundManager = koinInject<SoundManager>()
    val appLockManager = koinInject<AppLockManager>()
    val appLifecycleObserver = koinInject<IAppLifecycleObserver>()
    val themeController = koinInject<IThemeController>()
    val appTheme by themeController.theme.collectAsStateWithLifecycle()

    // Keyed on Unit, so init runs once each time App enters the composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        soundManager.init()
    }

    // Forward lifecycle transitions to the lock manager; the observer is stopped
    // when the effect leaves the composition.
    DisposableEffect(appLifecycleObserver, appLockManager) {
        appLifecycleObserver.start(
            onEnterForeground = { appLockManager.onEnterForeground() },
            onEnterBackground = { appLockManager.onEnterBackground() },
        )
        onDispose { appLifecycleObserver.stop() }
    }

    // Lifecycle-aware collection stops reading these flows while the app's lifecycle is below
    // started.
    val isLocked by appLockManager.locked.collectAsStateWithLifecycle()
    val lockEnabled by appLockManager.enabled.collectAsStateWithLifecycle()

    // Protect the app's content while the lock is enabled.
    SecureContentEffect(lockEnabled)

    // Provided outside the theme so every screen, the lock overlay included, reads the same
    // SoundManager.
    CompositionLocalProvider(LocalSoundManager provides soundManager) {
        SelnoNiaTheme(appTheme) {
            // Host the lock overlay inside the theme so it uses the active theme.
            Box(Modifier.fillMaxSize()) {
                // NavHost stays composed while locked, so its navigation state survives unlocking.
                AppNavHost()

                // Lock overlay, drawn above the whole NavHost while the app is locked.
                if (isLocked) {
                    AppLockScreenRoot()
                }
            }
        }
    }
}
