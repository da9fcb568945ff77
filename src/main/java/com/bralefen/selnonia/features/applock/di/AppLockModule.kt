/*
 * Registers the app-lock feature with Koin. The PIN store, lifecycle observer and biometric
 * authenticator are bound to their interfaces as singletons, and one AppLockManager is built on
 * top of them. View models and hint use cases then resolve from these bindings. Because
 * AppLockManager is a single, the setup, lock and recovery view models and the hint use case share
 * one instance and its state.
 */
package com.bralefen.selnonia.features.applock.di

import com.bralefen.selnonia.features.applock.data.AppLifecycleObserverImpl
import com.bralefen.selnonia.features.applock.data.AppLockRecoveryServiceImpl
import com.bralefen.selnonia.features.applock.data.BiometricAuthenticatorImpl
import com.bralefen.selnonia.features.applock.data.SecurePinStoreImpl
import com.bralefen.selnonia.features.applock.domain.AppLockManager
import com.bralefen.selnonia.features.applock.domain.IAppLifecycleObserver
import com.bralefen.selnonia.features.applock.domain.IAppLockRecoveryService
import com.bralefen.selnonia.features.applock.domain.IBiometricAuthenticator
import com.bralefen.selnonia.features.applock.domain.ISecurePinStore
import com.bralefen.selnonia.features.applock.domain.usecase.DismissAppLockHintUseCaseImpl
import com.bralefen.selnonia.features.applock.domain.usecase.IDismissAppLockHintUseCase
import com.bralefen.selnonia.features.applock.domain.usecase.IShouldShowAppLockHintUseCase
import com.bralefen.selnonia.features.applock.domain.usecase.ShouldShowAppLockHintUseCaseImpl
import com.bralefen.selnonia.features.applock.ui.viewmodel.AppLockRecoveryViewModel
import com.bralefen.selnonia.features.applock.ui.viewmodel.AppLockSetupViewModel
import com.bralefen.selnonia.features.applock.ui.viewmodel.AppLockViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val appLockModule = module {
    // Binds the interface by asking Koin for the concrete class, so SecurePinStoreImpl must itself
    // be resolvable. If it is not, the first request for ISecurePinStore throws. The next two
    // bindings work the same way.
    single<ISecurePinStore> {
        get<SecurePinStoreImpl>()
    }
    single<IAppLifecycleObserver> {
        get<AppLifecycleObserverImpl>()
    }
    single<IBiometricAuthenticator> {
        get<BiometricAuthenticatorImpl>()
    }
    single {
        AppLockManager(
            securePinStore = get(),
            settingsStore = get(),
            biometricAuthenticator = get(),
        )
    }
    single<IAppLockRecoveryService> { AppLockRecoveryServiceImpl(client = get()) }

    // As a factory, each injection gets a new use case, while the AppLockManager it receives is
    // still the shared single.
    factory<IShouldShowAppLockHintUseCase> {
        ShouldShowAppLockHintUseCaseImpl(
            getEntriesUseCase = get(),
            appLockManager = get(),
        )
    }
    factory<IDismissAppLockHintUseCase> {
        DismissAppLockHintUseCaseImpl(settingsStore = get())
    }

    // viewModel ties each instance to its ViewModelStoreOwner, so it survives configuration
    // changes.
    viewModel {
        AppLockSetupViewModel(
            appLockManager = get(),
            appLockRecoveryService = get(),
            analyticsTracker = get(),
            observeAuthStateUseCase = get(),
        )
    }

    viewModel {
        AppLockViewModel(
            appLockManager = get(),
            analyticsTracker = get(),
            observeAuthStateUseCase = get(),
        )
    }

    viewModel {
        AppLockRecoveryViewModel(
            appLockRecoveryService = get(),
            appLockManager = get(),
            analyticsTracker = get(),
            observeAuthStateUseCase = get(),
        )
    }
}
