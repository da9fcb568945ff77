/*
 * Holds the sync screen's full state: authentication, sync progress, purchase, account deletion,
 * and cooldown counters for password-reset and registration emails.
 */
package com.bralefen.selnonia.features.sync.ui.state

import com.bralefen.selnonia.features.core.billing.domain.model.PurchaseState
import com.bralefen.selnonia.features.core.error.ui.UiText
import kotlinx.datetime.Instant

/**
 * Defaults describe the first screen: authStatus and purchaseState start as Loading, isLoggedIn is
 * false and both cooldowns are 0; authStatus and isLoggedIn hold login state separately.
 */
data class SyncUiState(
    val authStatus: AuthStatus = AuthStatus.Loading,
    val isLoggedIn: Boolean = false,
    val email: String? = null,
    val trialEndsAt: Instant? = null,
    val isLoading: Boolean = false,
    val isSyncing: Boolean = false,
    val lastSyncResult: String? = null,
    val error: UiText? = null,
    val purchaseState: PurchaseState = PurchaseState.Loading,
    val productPrice: String? = null,
    val isPurchasing: Boolean = false,
    val isDeleteConfirmShown: Boolean = false,
    val isDeleting: Boolean = false,
    val isSendingPasswordReset: Boolean = false,
    val isPasswordResetEmailSent: Boolean = false,
    val passwordResetCooldownSeconds: Int = 0,
    val isConfirmationEmailSent: Boolean = false,
    val registerCooldownSeconds: Int = 0,
)
