/*
 * Copies every emitted purchase state into the sync view model's UI state as it is; update retries
 * its copy atomically, so other fields changed meanwhile are kept.
 */
package com.bralefen.selnonia.features.sync.ui.viewmodel

import com.bralefen.selnonia.features.core.billing.domain.model.PurchaseState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class PurchaseStateCollector(
    private val vm: SyncViewModel,
) : FlowCollector<PurchaseState> {

    override suspend fun emit(value: PurchaseState) {
        vm._uiState.update { current ->
            current.copy(purchaseState = value)
        }
    }
}
