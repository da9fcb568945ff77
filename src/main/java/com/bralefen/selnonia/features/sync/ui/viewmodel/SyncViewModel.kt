/*
 * Drives the sync screen. It keeps one SyncUiState in a MutableStateFlow as its only output, and
 * each public action launches a coroutine on viewModelScope that sets a busy flag, calls injected
 * use cases and writes either the outcome or a UiText error back into that state. At construction
 * it starts three coroutines: one follows auth state, one follows purchase state and one loads the
 * product price. Login, register, purchase and restore all end by calling refreshProfile, which
 * copies the trial end into the state and forwards the subscription status. Logout and a
 * successful account deletion share the same cleanup order: app lock, then purchase cache, then
 * sign out.
 */
package com.bralefen.selnonia.features.sync.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bralefen.selnonia.features.applock.domain.AppLockManager
import com.bralefen.selnonia.features.core.analytics.domain.IAnalyticsTracker
import com.bralefen.selnonia.features.core.analytics.domain.SyncAnalyticsEvent
import com.bralefen.selnonia.features.core.billing.domain.model.PurchaseResult
import com.bralefen.selnonia.features.core.error.domain.DataError
import com.bralefen.selnonia.features.core.error.domain.Result
import com.bralefen.selnonia.features.core.error.ui.asUiText
import com.bralefen.selnonia.features.core.error.ui.UiText
import com.bralefen.selnonia.features.core.util.startCooldown
import com.bralefen.selnonia.features.sync.domain.usecase.IClearPurchaseStateUseCase
import com.bralefen.selnonia.features.sync.domain.usecase.IDeleteAccountUseCase
import com.bralefen.selnonia.features.sync.domain.usecase.IGetCurrentProfileUseCase
import com.bralefen.selnonia.features.sync.domain.usecase.IIsLoggedInUseCase
import com.bralefen.selnonia.features.sync.domain.usecase.ILoginUseCase
import com.bralefen.selnonia.features.sync.domain.usecase.ILogoutUseCase
import com.bralefen.selnonia.features.sync.domain.usecase.IMarkTrialExpiredUseCase
import com.bralefen.selnonia.features.sync.domain.usecase.IObserveAuthStateUseCase
import com.bralefen.selnonia.features.sync.domain.usecase.IObservePurchaseStateUseCase
import com.bralefen.selnonia.features.sync.domain.usecase.IPurchaseUseCase
import com.bralefen.selnonia.features.sync.domain.usecase.IQueryProductUseCase
import com.bralefen.selnonia.features.sync.domain.usecase.IRegisterUseCase
import com.bralefen.selnonia.features.sync.domain.usecase.IRequestPasswordResetUseCase
import com.bralefen.selnonia.features.sync.domain.usecase.IRestorePurchaseUseCase
import com.bralefen.selnonia.features.sync.domain.usecase.ISetSubscriptionStatusUseCase
import com.bralefen.selnonia.features.sync.domain.usecase.ISyncUseCase
import com.bralefen.selnonia.features.sync.domain.usecase.IVerifyPurchaseUseCase
import com.bralefen.selnonia.features.sync.ui.state.SyncUiState

import io.github.aakira.napier.Napier

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.error_account_deletion_failed
import selnonia.composeapp.generated.resources.error_login_failed
import selnonia.composeapp.generated.resources.error_password_reset_email_required
import selnonia.composeapp.generated.resources.error_purchase_failed
import selnonia.composeapp.generated.resources.error_register_failed
import selnonia.composeapp.generated.resources.error_restore_no_purchases
import selnonia.composeapp.generated.resources.error_sync_failed
import selnonia.composeapp.generated.resources.error_trial_expired

/**
 * Each constructor parameter is an injected use case or service. Beyond the UI state and the two
 * cooldown jobs the view model keeps no data of its own, so every result it shows comes from these
 * dependencies.
 */
class SyncViewModel(
    private val observeAuthState: IObserveAuthStateUseCase,
    private val loginUseCase: ILoginUseCase,
    private val registerUseCase: IRegisterUseCase,
    private val requestPasswordResetUseCase: IRequestPasswordResetUseCase,
    private val logoutUseCase: ILogoutUseCase,
    private val isLoggedIn: IIsLoggedInUseCase,
    private val getCurrentProfile: IGetCurrentProfileUseCase,
    private val syncUseCase: ISyncUseCase,
    private val deleteAccountUseCase: IDeleteAccountUseCase,
    private val verifyPurchase: IVerifyPurchaseUseCase,
    private val observePurchaseState: IObservePurchaseStateUseCase,
    private val queryProduct: IQueryProductUseCase,
    private val setSubscriptionStatus: ISetSubscriptionStatusUseCase,
    private val clearPurchaseState: IClearPurchaseStateUseCase,
    private val markTrialExpired: IMarkTrialExpiredUseCase,
    private val purchaseUseCase: IPurchaseUseCase,
    private val restorePurchaseUseCase: IRestorePurchaseUseCase,
    private val appLockManager: AppLockManager,
    private val analyticsTracker: IAnalyticsTracker,
) : ViewModel() {
    /**
     * Internal rather than private so that code in the same module, such as the collectors built
     * in init that are handed this view model, can reach it. Every change here goes through
     * update, which applies each copy against the latest value atomically.
     */
    internal val _uiState = MutableStateFlow(SyncUiState())
    /**
     * Read-only view of the same flow for the UI, so screens can collect the state but cannot
     * replace it.
     */
    val uiState: StateFlow<SyncUiState> = _uiState.asStateFlow()

    /**
     * Kept so that a new countdown can cancel the running one; it is null until the first
     * successful reset request.
     */
    private var passwordResetCooldownJob: Job? = null
    /**
     * Same role for registration; it is null until the first successful registration.
     */
    private var registerCooldownJob: Job? = null

    init {
        // The timeout job only falls back to logged out while the status is still Loading, and the
        // collector drives the state, so a late first emission still gets applied after the
        // timeout fallback.
        viewModelScope.launch {
            // Gives up waiting for the auth state once the timeout passes; cancelled on the first auth emission.
            val timeoutJob = launch { expireLoadingState(this@SyncViewModel) }
            // collect suspends until the flow completes or viewModelScope is cancelled. That is
            // why each long-lived observer here runs in its own launch rather than one after
            // another.
            observeAuthState().collect(AuthStateCollector(timeoutJob, this@SyncViewModel))
        }

        viewModelScope.launch {
            // Purchase state is followed for the whole life of the view model, independently of
            // the auth observer above.
            observePurchaseState().collect(PurchaseStateCollector(this@SyncViewModel))
        }

        viewModelScope.launch {
            // One-shot lookup. When it returns null, the price stays at the SyncUiState default
            // and no error is shown.
            val product = queryProduct()
            if (product != null) {
                _uiState.update { it.copy(productPrice = product.price) }
            }
        }
    }

    /**
     * Fetches the current profile, stores its trial end date and forwards the raw subscription
     * status plus the trial end as a string to setSubscriptionStatus. A failure leaves state
     * unchanged and shows no error, so a login or purchase that already succeeded is never
     * reported as failed just because the profile could not be loaded.
     */
    internal suspend fun refreshProfile() {
        when (val result = getCurrentProfile()) {
            is Result.Success -> {
                val profile = result.data
                _uiState.update {
                    it.copy(trialEndsAt = profile.trialEndsAt)
                }
                setSubscriptionStatus(profile.subscriptionStatus.raw, profile.trialEndsAt.toString())
            }

            is Result.Failure -> {}
        }
    }

    fun login(
        email: String,
        password: String,
    ) {
        viewModelScope.launch {
            // Clears any earlier error so that a stale message does not stay on screen while the
            // new attempt runs.
            _uiState.update { it.copy(isLoading = true, error = null) }
            when (val result = loginUseCase(email, password)) {
                is Result.Success -> {
                    // The profile is loaded before isLoading is cleared, so the busy state lasts
                    // until the trial date and subscription status are in place.
                    refreshProfile()
                    _uiState.update { it.copy(isLoading = false) }
                }

                is Result.Failure -> {
                    val message =
                        when (result.error) {
                            // Rejected credentials get a dedicated login message; every other
                            // error keeps its mapping from asUiText.
                            DataError.Remote.Unauthorized -> {
                                UiText.FromRes(Res.string.error_login_failed)
                            }

                            else -> {
                                result.error.asUiText()
                            }
                        }
                    _uiState.update { it.copy(isLoading = false, error = message) }
                }
            }
        }
    }

    fun register(
        email: String,
        password: String,
    ) {
        // Ignores the call while any request is in flight or while the post-registration cooldown
        // is above zero, for example with 40 seconds still left after a success.
        if (_uiState.value.isLoading || _uiState.value.registerCooldownSeconds > 0) return
        viewModelScope.launch {
            // isConfirmationEmailSent is reset so that the confirmation notice from a previous
            // attempt disappears while this one runs.
            _uiState.update { it.copy(isLoading = true, error = null, isConfirmationEmailSent = false) }
            when (val result = registerUseCase(email, password)) {
                is Result.Success -> {
                    refreshProfile()
                    _uiState.update { it.copy(isLoading = false, isConfirmationEmailSent = true) }
                    // The cooldown starts only after a success, so a failed attempt can be retried
                    // at once.
                    startRegisterCooldown()
                }

                is Result.Failure -> {
                    val message =
                        when (result.error) {
                            // Conflict is shown as the register-failed message; all other errors
                            // use asUiText.
                            DataError.Remote.Conflict -> {
                                UiText.FromRes(Res.string.error_register_failed)
                            }

                            else -> {
                                result.error.asUiText()
                            }
                        }
                    _uiState.update { it.copy(isLoading = false, error = message) }
                }
            }
        }
    }

    fun requestPasswordReset(email: String) {
        // Uses its own isSendingPasswordReset flag rather than isLoading, so a reset can be
        // requested while a login or registration runs, but not twice at once or during its
        // cooldown.
        if (_uiState.value.isSendingPasswordReset || _uiState.value.passwordResetCooldownSeconds > 0) return
        // A blank address, including one made only of spaces, sets an error without launching a
        // request or starting the cooldown.
        if (email.isBlank()) {
            _uiState.update {
                it.copy(error = UiText.FromRes(Res.string.error_password_reset_email_required))
            }
            return
        }
        viewModelScope.launch {
            _uiState.update {
                it.copy(isSendingPasswordReset = true, isPasswordResetEmailSent = false, error = null)
            }
            when (val result = requestPasswordResetUseCase(email)) {
                is Result.Success -> {
                    _uiState.update {
                        it.copy(
                            isSendingPasswordReset = false,
                            isPasswordResetEmailSent = true,
                        )
                    }
                    // As with registration, only a successful request starts the cooldown, and a
                    // failure leaves the action usable.
                    startPasswordResetCooldown()
                }

                is Result.Failure -> {
                    _uiState.update {
                        it.copy(
                            isSendingPasswordReset = false,
                            error = result.error.asUiText(),
                        )
                    }
                }
            }
        }
    }

    /**
     * The old job is cancelled first so that two countdowns never take turns writing
     * passwordResetCooldownSeconds. The callback stores each seconds value that startCooldown
     * reports, and the guard in requestPasswordReset reopens once that value is no longer above
     * zero.
     */
    private fun startPasswordResetCooldown() {
        passwordResetCooldownJob?.cancel()
        passwordResetCooldownJob =
            startCooldown(
                scope = viewModelScope,
                totalSeconds = PASSWORD_RESET_COOLDOWN_SECONDS,
            ) { seconds ->
                _uiState.update { it.copy(passwordResetCooldownSeconds = seconds) }
            }
    }

    /**
     * Same pattern for registration, feeding registerCooldownSeconds, which the guard in register
     * reads.
     */
    private fun startRegisterCooldown() {
        registerCooldownJob?.cancel()
        registerCooldownJob =
            startCooldown(
                scope = viewModelScope,
                totalSeconds = REGISTER_COOLDOWN_SECONDS,
            ) { seconds ->
                _uiState.update { it.copy(registerCooldownSeconds = seconds) }
            }
    }

    /**
     * Does not touch the UI state itself. The three steps run in order inside one coroutine: the
     * app lock is disabled, the cached purchase state is cleared, and then the session ends.
     */
    fun logout() {
        viewModelScope.launch {
            appLockManager.disable()
            clearPurchaseState()
            logoutUseCase()
        }
    }

    fun sync() {
        viewModelScope.launch {
            // Sets isSyncing rather than isLoading, so syncing keeps a busy flag separate from the
            // one used by login and registration.
            _uiState.update { it.copy(isSyncing = true, error = null) }
            when (val result = syncUseCase()) {
                is Result.Success -> {
                    val sr = result.data
                    // Summarises the counts as arrows; for example, pulled 3 and pushed 1 gives
                    // the text ↓3 ↑1.
                    _uiState.update { it.copy(isSyncing = false, lastSyncResult = "↓${sr.pulled} ↑${sr.pushed}") }
                }

                is Result.Failure -> {
                    when (result.error) {
                        // An expired trial is the one failure here with side effects: an analytics
                        // event is recorded and the trial is marked expired before the
                        // trial-expired message is shown.
                        DataError.Remote.TrialExpired -> {
                            analyticsTracker.track(SyncAnalyticsEvent.BlockedByPaywall)
                            markTrialExpired()
                            _uiState.update {
                                it.copy(
                                    isSyncing = false,
                                    error = UiText.FromRes(Res.string.error_trial_expired),
                                )
                            }
                        }

                        else -> {
                            val error =
                                if (result.error == DataError.Remote.Unknown) {
                                    UiText.FromRes(Res.string.error_sync_failed)
                                } else {
                                    result.error.asUiText()
                                }
                            _uiState.update { it.copy(isSyncing = false, error = error) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the purchase flow. On success the token is sent for verification and the profile is
     * reloaded before the final update clears isPurchasing, so the busy state covers the whole
     * chain.
     */
    fun purchase() {
        viewModelScope.launch {
            _uiState.update { it.copy(error = null, isPurchasing = true) }
            when (val result = purchaseUseCase()) {
                is PurchaseResult.Success -> {
                    verifyPurchaseWithServer(result.purchaseToken)
                    refreshProfile()
                }

                is PurchaseResult.Cancelled -> {
                    // A cancel by the user clears the busy flag and shows no error.
                    _uiState.update { it.copy(isPurchasing = false) }
                    return@launch
                }

                is PurchaseResult.Error -> {
                    // The message from the billing result goes only to the log; the user sees a
                    // fixed purchase-failed text.
                    Napier.w("purchase error: ${result.message}", tag = "sync.purchase")
                    _uiState.update {
                        it.copy(
                            isPurchasing = false,
                            error = UiText.FromRes(Res.string.error_purchase_failed),
                        )
                    }
                    // Returning skips the shared final update below, since this branch has already
                    // cleared isPurchasing.
                    return@launch
                }
            }
            _uiState.update { it.copy(isPurchasing = false) }
        }
    }

    /**
     * Same shape as purchase. It differs only in the use case called, the log tag and the error
     * text, which reports that no purchases were found.
     */
    fun restorePurchase() {
        viewModelScope.launch {
            _uiState.update { it.copy(error = null, isPurchasing = true) }
            when (val result = restorePurchaseUseCase()) {
                is PurchaseResult.Success -> {
                    verifyPurchaseWithServer(result.purchaseToken)
                    refreshProfile()
                }

                is PurchaseResult.Cancelled -> {
                    _uiState.update { it.copy(isPurchasing = false) }
                    return@launch
                }

                is PurchaseResult.Error -> {
                    Napier.w("restore error: ${result.message}", tag = "sync.restorePurchase")
                    _uiState.update {
                        it.copy(
                            isPurchasing = false,
                            error = UiText.FromRes(Res.string.error_restore_no_purchases),
                        )
                    }
                    return@launch
                }
            }
            _uiState.update { it.copy(isPurchasing = false) }
        }
    }

    /**
     * Skips verification when there is no token or no signed-in user, such as a guest who
     * completes a purchase. In both callers refreshProfile still runs afterwards.
     */
    private suspend fun verifyPurchaseWithServer(purchaseToken: String?) {
        if (purchaseToken == null || !isLoggedIn()) return
        verifyPurchase(purchaseToken)
    }

    /**
     * Lets the UI dismiss a shown error; no other field changes.
     */
    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }

    /**
     * These two only toggle the confirmation dialog, and deleteAccount does not check the flag.
     */
    fun showDeleteConfirm() = _uiState.update { it.copy(isDeleteConfirmShown = true) }

    fun dismissDeleteConfirm() = _uiState.update { it.copy(isDeleteConfirmShown = false) }

    fun deleteAccount() {
        viewModelScope.launch {
            _uiState.update { it.copy(isDeleting = true, error = null) }
            // Only whether the call succeeded or failed matters here, so the result is not bound
            // to a name.
            when (deleteAccountUseCase()) {
                is Result.Success -> {
                    // The app lock and the purchase cache are cleared before signing out, the same
                    // order as in `logout`; a failed deletion keeps the account and its app lock.
                    appLockManager.disable()
                    clearPurchaseState()
                    logoutUseCase()
                    _uiState.update {
                        // lastSyncResult is cleared so that the previous account's sync summary is
                        // not shown after deletion.
                        it.copy(isDeleteConfirmShown = false, isDeleting = false, lastSyncResult = null)
                    }
                }

                is Result.Failure -> {
                    _uiState.update {
                        it.copy(
                            isDeleting = false,
                            isDeleteConfirmShown = false,
                            error = UiText.FromRes(Res.string.error_account_deletion_failed),
                        )
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * Both cooldowns last 60 seconds and are passed to startCooldown as totalSeconds.
         */
        const val PASSWORD_RESET_COOLDOWN_SECONDS = 60
        const val REGISTER_COOLDOWN_SECONDS = 60
    }
}
