/*
 * Decides whether to show the App Lock hint by combining the entry list with the lock's enabled
 * flow. It recomputes whenever either flow emits, and nothing is emitted until both have produced
 * a value.
 */
package com.bralefen.selnonia.features.applock.domain.usecase

import com.bralefen.selnonia.features.applock.domain.AppLockManager
import com.bralefen.selnonia.features.entry.domain.usecase.IGetEntriesUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ShouldShowAppLockHintUseCaseImpl(
    private val getEntriesUseCase: IGetEntriesUseCase,
    private val appLockManager: AppLockManager,
) : IShouldShowAppLockHintUseCase {

    override operator fun invoke(): Flow<Boolean> =
        getEntriesUseCase().combine(appLockManager.enabled) { entries, enabled ->
            // isSupported() is read on each emission; only offer the hint when the lock can engage.
            appLockManager.isSupported() &&
                !enabled &&
                entries.size >= REQUIRED_ENTRIES
        }

    private companion object {

        /**
         * The threshold is inclusive: two entries hide the hint and three show it, provided the
         * lock is supported and disabled.
         */
        const val REQUIRED_ENTRIES = 3
    }
}
