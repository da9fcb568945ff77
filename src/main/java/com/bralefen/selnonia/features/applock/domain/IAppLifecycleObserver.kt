package com.bralefen.selnonia.features.applock.domain

/**
 * Notifies the lock core when the whole app crosses the foreground/background boundary.
 */
interface IAppLifecycleObserver {
    /**
     * Begin observing. [onEnterForeground] is invoked when the app returns to the
     * foreground; [onEnterBackground] when it leaves the foreground.
     */
    fun start(onEnterForeground: () -> Unit, onEnterBackground: () -> Unit)

    /** Stop observing. */
    fun stop()
}
