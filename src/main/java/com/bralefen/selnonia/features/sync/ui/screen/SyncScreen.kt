/*
 * Shows the cloud-sync screen. SyncScreen collects SyncUiState from the view model, wraps each
 * view-model action in a lambda and passes both to SyncScreenContent, which picks a login/register
 * form or a connected status panel using only isLoggedIn. The form keeps email, password and the
 * register toggle as local remembered state and hands them to the view model only when a button is
 * pressed. Loading flags, cooldowns, errors, purchase state and dialog visibility all come from
 * the shared SyncUiState, so the view model must update that state for the UI to change. The
 * status panel blocks syncing on an expired purchase and offers purchase, restore, logout,
 * feedback and account deletion through a confirm dialog.
 */
package com.bralefen.selnonia.features.sync.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

import com.bralefen.selnonia.features.core.billing.domain.model.PurchaseState
import com.bralefen.selnonia.features.core.billing.domain.util.computeTrialCountdown
import com.bralefen.selnonia.features.core.billing.ui.trialCountdownText
import com.bralefen.selnonia.features.core.billing.ui.TrialExplainerLink
import com.bralefen.selnonia.features.core.config.data.AppConfig
import com.bralefen.selnonia.features.sync.ui.state.SyncUiState
import com.bralefen.selnonia.features.sync.ui.viewmodel.SyncViewModel
import com.bralefen.selnonia.ui.theme.SelnoNiaTheme

import kotlinx.datetime.Clock

import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.action_back
import selnonia.composeapp.generated.resources.action_delete
import selnonia.composeapp.generated.resources.sync_buy
import selnonia.composeapp.generated.resources.sync_connected_heading
import selnonia.composeapp.generated.resources.sync_create_account
import selnonia.composeapp.generated.resources.sync_cloud_sync_heading
import selnonia.composeapp.generated.resources.sync_confirmation_email_sent
import selnonia.composeapp.generated.resources.sync_email_label
import selnonia.composeapp.generated.resources.sync_forgot_password
import selnonia.composeapp.generated.resources.sync_full_access
import selnonia.composeapp.generated.resources.sync_last_sync
import selnonia.composeapp.generated.resources.sync_login_title
import selnonia.composeapp.generated.resources.sync_one_time_note
import selnonia.composeapp.generated.resources.sync_password_label
import selnonia.composeapp.generated.resources.sync_register_title
import selnonia.composeapp.generated.resources.sync_reset_email_sent
import selnonia.composeapp.generated.resources.sync_resend_in
import selnonia.composeapp.generated.resources.sync_sending
import selnonia.composeapp.generated.resources.sync_sync_now
import selnonia.composeapp.generated.resources.sync_syncing
import selnonia.composeapp.generated.resources.sync_toggle_to_login
import selnonia.composeapp.generated.resources.sync_toggle_to_register
import selnonia.composeapp.generated.resources.sync_trial_expired
import selnonia.composeapp.generated.resources.sync_unlock_subtitle
import selnonia.composeapp.generated.resources.sync_unlock_title
import selnonia.composeapp.generated.resources.sync_version

/**
 * Target the feedback button opens through the platform URI handler; this call does not go through
 * the view model.
 */
private const val FEEDBACK_FORM_URL =
    "https://feedback.example/form"

/**
 * Stateful entry point that gets the view model from Koin by default; passing one explicitly
 * replaces the injected instance. All rendering is delegated to SyncScreenContent, so this
 * function only adapts the view model to plain state and callbacks.
 */
@Composable
fun SyncScreen(
    viewModel: SyncViewModel = koinViewModel(),
    onBack: () -> Unit,
) {
    // collectAsState subscribes to the flow while this is composed, and each new emission
    // recomposes the whole content tree with the new state.
    val uiState by viewModel.uiState.collectAsState()
    // Callbacks are remembered per viewModel so they keep their identity across recompositions.
    val onSync             = remember(viewModel) { { viewModel.sync() } }
    val onLogout           = remember(viewModel) { { viewModel.logout() } }
    val onPurchase         = remember(viewModel) { { viewModel.purchase() } }
    val onRestore          = remember(viewModel) { { viewModel.restorePurchase() } }
    val onShowDeleteConfirm       = remember(viewModel) { { viewModel.showDeleteConfirm() } }
    val onDeleteAccount           = remember(viewModel) { { viewModel.deleteAccount() } }
    val onDismissDeleteConfirm    = remember(viewModel) { { viewModel.dismissDeleteConfirm() } }
    // Login and register forward the email and password exactly as typed; nothing is trimmed or
    // checked here, and the form's button enabling is the only check before the call.
    val onLogin            = remember(viewModel) { { e: String, p: String -> viewModel.login(e, p) } }
    val onRegister         = remember(viewModel) { { e: String, p: String -> viewModel.register(e, p) } }
    // Receives whatever the email field holds, including an empty string, because the
    // forgot-password button's enabled rule does not look at the field.
    val onForgotPassword   = remember(viewModel) { { e: String -> viewModel.requestPasswordReset(e) } }
    SyncScreenContent(
        uiState = uiState,
        onSync = onSync,
        onLogout = onLogout,
        onPurchase = onPurchase,
        onRestore = onRestore,
        onShowDeleteConfirm = onShowDeleteConfirm,
        onDeleteAccount = onDeleteAccount,
        onDismissDeleteConfirm = onDismissDeleteConfirm,
        onLogin = onLogin,
        onRegister = onRegister,
        onForgotPassword = onForgotPassword,
        onBack = onBack,
    )
}

/**
 * Stateless content that takes the state and every callback, so previews can drive it without a
 * view model. Only isLoggedIn chooses the sub-screen, and each branch reads the rest of the state
 * itself.
 */
@Composable
internal fun SyncScreenContent(
    uiState: SyncUiState,
    onSync: () -> Unit,
    onLogout: () -> Unit,
    onPurchase: () -> Unit,
    onRestore: () -> Unit,
    onShowDeleteConfirm: () -> Unit,
    onDeleteAccount: () -> Unit,
    onDismissDeleteConfirm: () -> Unit,
    onLogin: (String, String) -> Unit,
    onRegister: (String, String) -> Unit,
    onForgotPassword: (String) -> Unit,
    onBack: () -> Unit,
) {
    // When this flag flips, the other branch leaves composition, so the login form's remembered
    // email, password and mode are discarded and start empty if the user returns to it.
    if (uiState.isLoggedIn) {
        SyncStatusScreen(
            uiState = uiState,
            onSync = onSync,
            onLogout = onLogout,
            onPurchase = onPurchase,
            onRestore = onRestore,
            onShowDeleteConfirm = onShowDeleteConfirm,
            onDeleteAccount = onDeleteAccount,
            onDismissDeleteConfirm = onDismissDeleteConfirm,
            onBack = onBack,
        )
    } else {
        // LoginScreen gets no sync, purchase or delete callbacks, so those actions can only be
        // reached after login.
        LoginScreen(
            uiState = uiState,
            onLogin = onLogin,
            onRegister = onRegister,
            onForgotPassword = onForgotPassword,
            onBack = onBack,
        )
    }
}

// ── Login / Register sub-screen ───────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LoginScreen(
    uiState: SyncUiState,
    onLogin: (String, String) -> Unit,
    onRegister: (String, String) -> Unit,
    onForgotPassword: (String) -> Unit,
    onBack: () -> Unit,
) {
    // Form fields live here rather than in SyncUiState. Plain remember keeps them across
    // recompositions but not across a configuration change or leaving composition.
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // false means login mode. The flag switches the title, the main button's action and label, and
    // whether the confirmation note and the forgot-password button appear.
    var isRegister by remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        if (isRegister) stringResource(Res.string.sync_register_title)
                        else stringResource(Res.string.sync_login_title),
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(Res.string.action_back),
                        )
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Heading and the spacer below it are fixed, and the whole column is centred
            // vertically, so the form sits in the middle of the screen.
            Text(
                text = stringResource(Res.string.sync_cloud_sync_heading),
                style = MaterialTheme.typography.headlineMedium,
            )

            Spacer(Modifier.height(32.dp))

            // Both fields are disabled while isLoading, so the values already sent to the view
            // model cannot be edited during a request.
            OutlinedTextField(
                value = email,
                onValueChange = { email = it },
                label = {
                    Text(stringResource(Res.string.sync_email_label))
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !uiState.isLoading,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            )

            Spacer(Modifier.height(8.dp))

            // PasswordVisualTransformation masks the characters only on screen; the password state
            // still holds the plain text passed to onLogin or onRegister.
            OutlinedTextField(
                value = password,
                onValueChange = { password = it },
                label = {
                    Text(stringResource(Res.string.sync_password_label))
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !uiState.isLoading,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            )

            Spacer(Modifier.height(16.dp))

            // A null error draws neither the message nor its spacer, so no gap is left; the same
            // error field is also shown on the status sub-screen.
            uiState.error?.let { error ->
                Text(
                    text = error.asString(),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
                Spacer(Modifier.height(8.dp))
            }

            // Shown in both login and register mode, because unlike the confirmation note below it
            // does not check isRegister.
            if (uiState.isPasswordResetEmailSent) {
                Text(
                    text = stringResource(Res.string.sync_reset_email_sent),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodySmall,
                )
                Spacer(Modifier.height(8.dp))
            }

            // The note also needs register mode, so switching to login hides it even while
            // isConfirmationEmailSent stays true in the state.
            if (isRegister && uiState.isConfirmationEmailSent) {
                Text(
                    text = stringResource(Res.string.sync_confirmation_email_sent),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodySmall,
                )
                Spacer(Modifier.height(8.dp))
            }

            // Read once so the enabled rule and the label below use the same value in this
            // composition.
            val registerCooldown = uiState.registerCooldownSeconds
            // Enabled only when nothing is loading, both fields contain non-whitespace text, and,
            // in register mode only, the cooldown is exactly 0. For example, register mode with
            // cooldown 12 stays disabled and shows the resend label with 12; after switching to
            // login, the same button is enabled once both fields are filled.
            Button(
                onClick = { if (isRegister) onRegister(email, password) else onLogin(email, password) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !uiState.isLoading && email.isNotBlank() && password.isNotBlank()
                        && (!isRegister || registerCooldown == 0),
            ) {
                // While loading, a 20 dp spinner replaces the label. The button is disabled in
                // that case too, so a second request cannot be started.
                if (uiState.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        strokeWidth = 2.dp,
                    )
                } else {
                    Text(
                        text = when {
                            // The cooldown case is checked before the plain register case, so a
                            // positive value wins. A value below zero would show the
                            // create-account label, while the button stays disabled because
                            // enabling requires exactly 0.
                            isRegister && registerCooldown > 0 ->
                                stringResource(Res.string.sync_resend_in, registerCooldown)
                            isRegister -> stringResource(Res.string.sync_create_account)
                            else -> stringResource(Res.string.sync_login_title)
                        },
                    )
                }
            }

            Spacer(Modifier.height(8.dp))

            // Switching mode only changes local state. Typed email and password are kept, and the
            // view model is not notified.
            TextButton(onClick = { isRegister = !isRegister }) {
                Text(
                    if (isRegister) stringResource(Res.string.sync_toggle_to_login)
                    else stringResource(Res.string.sync_toggle_to_register),
                )
            }

            // The reset link exists only in login mode and disappears when register mode is
            // toggled on.
            if (!isRegister) {
                val cooldown = uiState.passwordResetCooldownSeconds
                // Disabled while a reset is being sent, while a login or register runs, or while
                // the cooldown is not 0. The label uses the same priority, so sending with a
                // cooldown of 30 shows the sending text rather than the countdown.
                TextButton(
                    onClick = { onForgotPassword(email) },
                    enabled = !uiState.isSendingPasswordReset && !uiState.isLoading && cooldown == 0,
                ) {
                    Text(
                        text = when {
                            uiState.isSendingPasswordReset -> stringResource(Res.string.sync_sending)
                            cooldown > 0 -> stringResource(Res.string.sync_resend_in, cooldown)
                            else -> stringResource(Res.string.sync_forgot_password)
                        },
                    )
                }
            }
        }
    }
}

// ── Connected / status sub-screen ─────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SyncStatusScreen(
    uiState: SyncUiState,
    onSync: () -> Unit,
    onLogout: () -> Unit,
    onPurchase: () -> Unit,
    onRestore: () -> Unit,
    onShowDeleteConfirm: () -> Unit,
    onDeleteAccount: () -> Unit,
    onDismissDeleteConfirm: () -> Unit,
    onBack: () -> Unit,
) {
    // Read here because a composition local can only be read during composition, while the
    // feedback click runs later outside it.
    val uriHandler = LocalUriHandler.current
    // The title and several labels here are fixed lambdas from
    // ComposableSingletons.SyncScreenSingletons, so they cannot read uiState or any parameter of
    // this function.
    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletons.SyncScreenSingletons.connectedTopBarTitle,
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(Res.string.action_back),
                        )
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // First card always shows the heading and email; the purchase line under them depends
            // on purchaseState.
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(
                        text = stringResource(Res.string.sync_connected_heading),
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(Modifier.height(8.dp))
                    // Falls back to an empty string when email is null, so the line is still laid
                    // out but blank.
                    Text(
                        text = uiState.email ?: "",
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // Each purchase state draws at most one line. Loading draws nothing, so only
                    // the heading and email appear until another state arrives.
                    when (val ps = uiState.purchaseState) {
                        is PurchaseState.Purchased -> {
                            Text(
                                text = stringResource(Res.string.sync_full_access),
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        is PurchaseState.Trial -> {
                            // Countdown is computed once per trial end date.
                            val trialEndsAt = uiState.trialEndsAt
                            // A Trial without trialEndsAt shows no line at all. The daysRemaining
                            // inside Trial is not read, which is why the status preview renders no
                            // countdown.
                            if (trialEndsAt != null) {
                                // Because trialEndsAt is the only key, the current time is sampled
                                // when this first composes or the end date changes, and the text
                                // does not tick down while the screen stays open.
                                val countdown = remember(trialEndsAt) {
                                    computeTrialCountdown(trialEndsAt, Clock.System.now())
                                }
                                Text(
                                    text = trialCountdownText(countdown),
                                    color = MaterialTheme.colorScheme.outline,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                        is PurchaseState.Expired -> {
                            Text(
                                text = stringResource(Res.string.sync_trial_expired),
                                color = MaterialTheme.colorScheme.error,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        is PurchaseState.Loading -> {}
                    }
                }
            }

            // The unlock card appears only for Expired. Trial, Purchased and Loading users see no
            // buy or restore controls on this screen.
            if (uiState.purchaseState is PurchaseState.Expired) {
                Spacer(Modifier.height(16.dp))
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                    ),
                ) {
                    Column(
                        modifier = Modifier.padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = stringResource(Res.string.sync_unlock_title),
                            style = MaterialTheme.typography.titleMedium,
                        )
                        Spacer(Modifier.height(4.dp))
                        Text(
                            stringResource(Res.string.sync_unlock_subtitle),
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        Spacer(Modifier.height(12.dp))
                        // Buy and restore are both disabled by the same isPurchasing flag, so
                        // neither can start while the other's work is shown as running.
                        Button(
                            onClick = onPurchase,
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !uiState.isPurchasing,
                        ) {
                            // While purchasing, a spinner replaces the price label and the button
                            // stays disabled.
                            if (uiState.isPurchasing) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(20.dp),
                                    strokeWidth = 2.dp,
                                )
                            } else {
                                // Uses productPrice when it is available; when it is null, a fixed
                                // fallback string is formatted into the buy label instead.
                                Text(stringResource(Res.string.sync_buy, uiState.productPrice ?: "$5.99"))
                            }
                        }
                        Spacer(Modifier.height(4.dp))
                        TextButton(
                            onClick = onRestore,
                            enabled = !uiState.isPurchasing,
                            content = ComposableSingletons.SyncScreenSingletons.restorePurchaseLabel,
                        )
                        Spacer(Modifier.height(4.dp))
                        Text(
                            text = stringResource(Res.string.sync_one_time_note),
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        TrialExplainerLink()
                    }
                }
            }

            Spacer(Modifier.height(16.dp))

            // lastSyncResult is formatted into the label unchanged; null hides both the line and
            // its spacer.
            uiState.lastSyncResult?.let { result ->
                Text(
                    text = stringResource(Res.string.sync_last_sync, result),
                    style = MaterialTheme.typography.bodySmall,
                )
                Spacer(Modifier.height(8.dp))
            }

            // Same error display as the login form, placed between the last-sync line and the sync
            // button.
            uiState.error?.let { error ->
                Text(
                    text = error.asString(),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
                Spacer(Modifier.height(8.dp))
            }

            // Sync is blocked while a sync runs and whenever the purchase is Expired. Loading,
            // Trial and Purchased all allow it, so Trial with isSyncing false gives an enabled
            // button.
            val syncEnabled = !uiState.isSyncing && uiState.purchaseState !is PurchaseState.Expired
            Button(
                onClick = onSync,
                modifier = Modifier.fillMaxWidth(),
                enabled = syncEnabled,
            ) {
                // Here the spinner and a syncing label sit side by side, whereas the other buttons
                // on this screen swap their label for a spinner alone.
                if (uiState.isSyncing) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                    Spacer(Modifier.width(8.dp))
                    Text(stringResource(Res.string.sync_syncing))
                } else {
                    Text(stringResource(Res.string.sync_sync_now))
                }
            }

            Spacer(Modifier.height(8.dp))

            // Logout has no enabled rule, so it stays pressable during a sync, a purchase or a
            // delete.
            OutlinedButton(
                onClick = onLogout,
                modifier = Modifier.fillMaxWidth(),
                content = ComposableSingletons.SyncScreenSingletons.logoutLabel,
            )

            Spacer(Modifier.height(8.dp))

            TextButton(
                onClick = { uriHandler.openUri(FEEDBACK_FORM_URL) },
                modifier = Modifier.fillMaxWidth(),
                content = ComposableSingletons.SyncScreenSingletons.giveFeedbackLabel,
            )

            Spacer(Modifier.height(8.dp))

            // Only asks the view model to show the dialog; the account is deleted only from the
            // dialog's confirm button.
            TextButton(
                onClick = onShowDeleteConfirm,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
                content = ComposableSingletons.SyncScreenSingletons.deleteAccountLabel,
            )

            Spacer(Modifier.height(24.dp))
            // Version name and code come from AppConfig; the numeric code is converted to a string
            // before it is formatted into the text.
            Text(
                text = stringResource(Res.string.sync_version, AppConfig.appVersionName, AppConfig.appVersionCode.toString()),
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.bodySmall,
            )

            // Dialog visibility comes from the state, not a local flag, so the dialog stays open
            // until the view model clears isDeleteConfirmShown. Tapping outside and Cancel both
            // call onDismissDeleteConfirm.
            if (uiState.isDeleteConfirmShown) {
                AlertDialog(
                    onDismissRequest = onDismissDeleteConfirm,
                    title = ComposableSingletons.SyncScreenSingletons.deleteAccountDialogTitle,
                    text = ComposableSingletons.SyncScreenSingletons.deleteAccountDialogMessage,
                    confirmButton = {
                        Button(
                            onClick = onDeleteAccount,
                            enabled = !uiState.isDeleting,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.error,
                            ),
                        ) {
                            // While deleting, the confirm button is disabled and shows an
                            // onError-coloured spinner, but Cancel and tapping outside stay
                            // active.
                            if (uiState.isDeleting) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(20.dp),
                                    color = MaterialTheme.colorScheme.onError,
                                    strokeWidth = 2.dp,
                                )
                            } else {
                                Text(stringResource(Res.string.action_delete))
                            }
                        }
                    },
                    dismissButton = {
                        OutlinedButton(onClick = onDismissDeleteConfirm, content = ComposableSingletons.SyncScreenSingletons.cancelLabel)
                    },
                )
            }
        }
    }
}

/**
 * Renders the login branch with a default state apart from isLoggedIn false; every callback does
 * nothing.
 */
@Preview
@Composable
private fun SyncScreenLoginPreview() {
    SelnoNiaTheme {
        SyncScreenContent(
            uiState = SyncUiState(isLoggedIn = false),
            onSync = {},
            onLogout = {},
            onPurchase = {},
            onRestore = {},
            onShowDeleteConfirm = {},
            onDeleteAccount = {},
            onDismissDeleteConfirm = {},
            onLogin = { _, _ -> },
            onRegister = { _, _ -> },
            onForgotPassword = {},
            onBack = {},
        )
    }
}

/**
 * Renders the status branch in Trial with an email and a last-sync text. No trialEndsAt is set, so
 * the countdown line is absent.
 */
@Preview
@Composable
private fun SyncScreenStatusPreview() {
    SelnoNiaTheme {
        SyncScreenContent(
            uiState = SyncUiState(
                isLoggedIn = true,
                email = "user@example.com",
                purchaseState = PurchaseState.Trial(daysRemaining = 9),
                lastSyncResult = "2024-01-15 14:32",
            ),
            onSync = {},
            onLogout = {},
            onPurchase = {},
            onRestore = {},
            onShowDeleteConfirm = {},
            onDeleteAccount = {},
            onDismissDeleteConfirm = {},
            onLogin = { _, _ -> },
            onRegister = { _, _ -> },
            onForgotPassword = {},
            onBack = {},
        )
    }
}

/**
 * Renders the Expired state, which adds the unlock card, shows the expired line and disables the
 * sync button.
 */
@Preview
@Composable
private fun SyncScreenExpiredPreview() {
    SelnoNiaTheme {
        SyncScreenContent(
            uiState = SyncUiState(
                isLoggedIn = true,
                email = "user@example.com",
                purchaseState = PurchaseState.Expired,
                lastSyncResult = "2024-01-15 14:32",
            ),
            onSync = {},
            onLogout = {},
            onPurchase = {},
            onRestore = {},
            onShowDeleteConfirm = {},
            onDeleteAccount = {},
            onDismissDeleteConfirm = {},
            onLogin = { _, _ -> },
            onRegister = { _, _ -> },
            onForgotPassword = {},
            onBack = {},
        )
    }
}
