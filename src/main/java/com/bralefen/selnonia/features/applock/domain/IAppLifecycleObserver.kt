package com.bralefen.selnonia.features.applock.domain

/**
 * Notifies the lock core when the whole app crosses the foreground/background boundary.
 */
interface IAppLifecycleObserver {
    /**
     * Begin observing. [onForeground] is invoked when the app returns to the
     * foreground; [onBackground] when it leaves the foreground.
     */
    fun start(onForeground: () -> Unit, onBackground: () -> Unit)

    /** Stop observing. */
    fun stop()
}
