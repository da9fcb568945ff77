/*
 * Wires the cloud account feature in Koin around one Supabase client: data sources use that
 * client, use cases wrap the data sources, and SyncViewModel gathers every use case for the
 * account screen. The client and the data sources are singles and are shared app-wide, while use
 * cases are factories. Sync also needs the journal repositories and the settings store, and the
 * view model needs app lock and analytics; these are declared in other modules, so this module
 * resolves only when started alongside them in appModules.
 */
package com.bralefen.selnonia.di

import com.bralefen.selnonia.desktop.AppPaths
import com.bralefen.selnonia.features.core.billing.data.DesktopBillingService
import com.bralefen.selnonia.features.core.billing.domain.IBillingService
import com.bralefen.selnonia.features.core.config.data.AppConfig
import com.bralefen.selnonia.features.sync.data.FileSessionManager
import com.bralefen.selnonia.features.sync.data.datasource.SupabaseAuthDataSource
import com.bralefen.selnonia.features.sync.data.datasource.SupabaseEdgeAccountDeletionDataSource
import com.bralefen.selnonia.features.sync.data.datasource.SupabaseEdgePurchaseVerificationDataSource
import com.bralefen.selnonia.features.sync.data.datasource.SupabaseJournalSyncDataSource
import com.bralefen.selnonia.features.sync.data.datasource.SupabaseProfileDataSource
import com.bralefen.selnonia.features.sync.domain.datasource.AccountDeletionDataSource
import com.bralefen.selnonia.features.sync.domain.datasource.AuthDataSource
import com.bralefen.selnonia.features.sync.domain.datasource.JournalSyncDataSource
import com.bralefen.selnonia.features.sync.domain.datasource.ProfileDataSource
import com.bralefen.selnonia.features.sync.domain.datasource.PurchaseVerificationDataSource
import com.bralefen.selnonia.features.sync.domain.usecase.ClearPurchaseStateUseCaseImpl
import com.bralefen.selnonia.features.sync.domain.usecase.DeleteAccountUseCaseImpl
import com.bralefen.selnonia.features.sync.domain.usecase.GetCurrentProfileUseCaseImpl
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
import com.bralefen.selnonia.features.sync.domain.usecase.IsLoggedInUseCaseImpl
import com.bralefen.selnonia.features.sync.domain.usecase.LoginUseCaseImpl
import com.bralefen.selnonia.features.sync.domain.usecase.LogoutUseCaseImpl
import com.bralefen.selnonia.features.sync.domain.usecase.MarkTrialExpiredUseCaseImpl
import com.bralefen.selnonia.features.sync.domain.usecase.ObserveAuthStateUseCaseImpl
import com.bralefen.selnonia.features.sync.domain.usecase.ObservePurchaseStateUseCaseImpl
import com.bralefen.selnonia.features.sync.domain.usecase.PurchaseUseCaseImpl
import com.bralefen.selnonia.features.sync.domain.usecase.QueryProductUseCaseImpl
import com.bralefen.selnonia.features.sync.domain.usecase.RegisterUseCaseImpl
import com.bralefen.selnonia.features.sync.domain.usecase.RequestPasswordResetUseCaseImpl
import com.bralefen.selnonia.features.sync.domain.usecase.RestorePurchaseUseCaseImpl
import com.bralefen.selnonia.features.sync.domain.usecase.SetSubscriptionStatusUseCaseImpl
import com.bralefen.selnonia.features.sync.domain.usecase.SyncUseCaseImpl
import com.bralefen.selnonia.features.sync.domain.usecase.VerifyPurchaseUseCaseImpl
import com.bralefen.selnonia.features.sync.ui.viewmodel.SyncViewModel
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.functions.Functions
import io.github.jan.supabase.postgrest.Postgrest
import java.io.File
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The cloud account: Supabase client, data sources, billing stand-in, use cases and SyncViewModel. */
val syncModule = module {
    // One client for the app; its session is kept in the data folder, so sign-in survives a restart.
    single<SupabaseClient> {
        // URL and key come from app configuration. Only three plugins are installed, so any other
        // Supabase feature would need its own install in this block.
        createSupabaseClient(AppConfig.supabaseUrl, AppConfig.supabaseKey) {
            install(Auth) {
                // Reading AppPaths.dataDir creates the folder first, so the session manager always
                // points into an existing directory.
                sessionManager = FileSessionManager(File(AppPaths.dataDir, "session.json"))
                // Asks the Auth plugin to refresh the session automatically as it nears expiry, so
                // a long-running window stays signed in.
                alwaysAutoRefresh = true
            }
            // Postgrest gives table queries and Functions gives edge-function calls. Both go
            // through the same client and its Auth session.
            install(Postgrest)
            install(Functions)
        }
    }
    // Registered under the billing interface that the journal form view models also inject.
    single<IBillingService> { DesktopBillingService(get()) }

    // Data sources are singles, so every use case instance shares the same ones. Each takes one
    // argument resolved by type.
    single<AuthDataSource> { SupabaseAuthDataSource(get()) }
    single<ProfileDataSource> { SupabaseProfileDataSource(get()) }
    single<AccountDeletionDataSource> { SupabaseEdgeAccountDeletionDataSource(get()) }
    single<PurchaseVerificationDataSource> { SupabaseEdgePurchaseVerificationDataSource(get()) }
    single<JournalSyncDataSource> { SupabaseJournalSyncDataSource(get()) }

    // Each injection gets a new instance, so no state carries over between use case objects.
    factory<IObserveAuthStateUseCase> { ObserveAuthStateUseCaseImpl(get()) }
    factory<ILoginUseCase> { LoginUseCaseImpl(get()) }
    factory<IRegisterUseCase> { RegisterUseCaseImpl(get()) }
    factory<IRequestPasswordResetUseCase> { RequestPasswordResetUseCaseImpl(get()) }
    factory<ILogoutUseCase> { LogoutUseCaseImpl(get()) }
    factory<IIsLoggedInUseCase> { IsLoggedInUseCaseImpl(get()) }
    factory<IGetCurrentProfileUseCase> { GetCurrentProfileUseCaseImpl(get()) }
    // The two journal repositories come from journalModule and the settings store from
    // desktopPlatformModule. Sync therefore works on the same repository instances the screens
    // observe.
    factory<ISyncUseCase> {
        SyncUseCaseImpl(
            dataSource = get(),
            entryRepository = get(),
            checkpointRepository = get(),
            settingsStore = get(),
        )
    }
    // Each use case takes one argument, resolved when it is injected. A missing binding fails at
    // that moment, not at startup.
    factory<IDeleteAccountUseCase> { DeleteAccountUseCaseImpl(get()) }
    factory<IVerifyPurchaseUseCase> { VerifyPurchaseUseCaseImpl(get()) }
    factory<IObservePurchaseStateUseCase> { ObservePurchaseStateUseCaseImpl(get()) }
    factory<IQueryProductUseCase> { QueryProductUseCaseImpl(get()) }
    factory<ISetSubscriptionStatusUseCase> { SetSubscriptionStatusUseCaseImpl(get()) }
    factory<IClearPurchaseStateUseCase> { ClearPurchaseStateUseCaseImpl(get()) }
    factory<IMarkTrialExpiredUseCase> { MarkTrialExpiredUseCaseImpl(get()) }
    factory<IPurchaseUseCase> { PurchaseUseCaseImpl(get()) }
    factory<IRestorePurchaseUseCase> { RestorePurchaseUseCaseImpl(get()) }

    // Use cases are injected once, at construction, so the factories above run once per view model
    // and not per call.
    viewModel {
        // Nineteen arguments: seventeen match the use case factories above, and appLockManager and
        // analyticsTracker are not declared in this module and must come from the rest of
        // appModules.
        SyncViewModel(
            observeAuthState = get(),
            loginUseCase = get(),
            registerUseCase = get(),
            requestPasswordResetUseCase = get(),
            logoutUseCase = get(),
            isLoggedIn = get(),
            getCurrentProfile = get(),
            syncUseCase = get(),
            deleteAccountUseCase = get(),
            verifyPurchase = get(),
            observePurchaseState = get(),
            queryProduct = get(),
            setSubscriptionStatus = get(),
            clearPurchaseState = get(),
            markTrialExpired = get(),
            purchaseUseCase = get(),
            restorePurchaseUseCase = get(),
            appLockManager = get(),
            analyticsTracker = get(),
        )
    }
}
