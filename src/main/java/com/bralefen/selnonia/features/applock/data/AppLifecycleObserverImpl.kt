package com.bralefen.selnonia.features.applock.data

import com.bralefen.selnonia.features.applock.domain.IAppLifecycleObserver
import java.awt.AWTEvent
import java.awt.Toolkit
import java.awt.event.AWTEventListener
import java.awt.event.WindowEvent

/**
 * JVM/desktop implementation of [IAppLifecycleObserver] using AWT WindowEvents.
 *
 * A single [java.awt.event.AWTEventListener] is registered globally in the default
 * [Toolkit]. WindowEvent.WINDOW_ICONIFIED and WINDOW_DEICONIFIED are forwarded to the
 * [onBackground] and [onForeground] callbacks respectively.
 */
class AppLifecycleObserverImpl : IAppLifecycleObserver {

    private var onForeground: (() -> Unit)? = null
    private var onBackground: (() -> Unit)? = null

    /**
     * Kept in a field so that remove calls get the same instance. A new lambda would not match
     * what was registered.
     */
    private val listener = AWTEventListener { event ->
        if (event !is WindowEvent) return@AWTEventListener
        // All other window events are ignored. Callbacks are read at dispatch time, so after
        // stop() nothing fires.
        when (event.id) {
            WindowEvent.WINDOW_ICONIFIED   -> onBackground?.invoke()
            WindowEvent.WINDOW_DEICONIFIED -> onForeground?.invoke()
        }
    }

    /**
     * A repeated call replaces both callbacks, and the listener stays registered once.
     */
    override fun start(onEnterForeground: () -> Unit, onEnterBackground: () -> Unit) {
        this.onForeground = onEnterForeground
        this.onBackground = onEnterBackground
        Toolkit.getDefaultToolkit().also { kit ->
            // AWT allows duplicate registrations; removing first keeps the count at exactly 1.
            kit.removeAWTEventListener(listener)
            kit.addAWTEventListener(listener, AWTEvent.WINDOW_EVENT_MASK)
        }
    }

    /**
     * Works without a prior start(). Removing a listener that was never added has no effect.
     */
    override fun stop() {
        Toolkit.getDefaultToolkit().removeAWTEventListener(listener)
        onForeground = null
        onBackground = null
    }
}
