package com.bralefen.selnonia.features.applock.ui.viewmodel

import com.bralefen.selnonia.desktop.AppPaths
import com.bralefen.selnonia.desktop.FileSettingsStore
import com.bralefen.selnonia.di.syncModule
import com.bralefen.selnonia.features.applock.data.AppLifecycleObserverImpl
import com.bralefen.selnonia.features.applock.data.BiometricAuthenticatorImpl
import com.bralefen.selnonia.features.applock.data.InMemorySecretStore
import com.bralefen.selnonia.features.applock.data.SecurePinStoreImpl
import com.bralefen.selnonia.features.applock.di.appLockModule
import com.bralefen.selnonia.features.applock.domain.AppLockManager
import com.bralefen.selnonia.features.applock.domain.IAppLockRecoveryService
import com.bralefen.selnonia.features.applock.domain.model.PinAttemptResult
import com.bralefen.selnonia.features.applock.domain.model.RecoveryError
import com.bralefen.selnonia.features.applock.ui.state.AppLockRecoveryEvent
import com.bralefen.selnonia.features.applock.ui.state.AppLockSetupEvent
import com.bralefen.selnonia.features.applock.ui.state.ForgotPinPhase
import com.bralefen.selnonia.features.applock.ui.state.RecoveryCodeError
import com.bralefen.selnonia.features.applock.ui.state.RecoveryPhase
import com.bralefen.selnonia.features.applock.ui.state.SetupStep
import com.bralefen.selnonia.features.core.analytics.di.analyticsPlatformModule
import com.bralefen.selnonia.features.core.settings.domain.ISettingsStore
import com.bralefen.selnonia.features.sync.StubSupabase
import com.bralefen.selnonia.features.sync.domain.usecase.IRegisterUseCase
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** Setup and forgot-PIN flows against the local Supabase stand-in, through the app's modules. */
@OptIn(ExperimentalCoroutinesApi::class)
class AppLockRecoveryFlowTest {
    private lateinit var server: StubSupabase
    private lateinit var app: KoinApplication
    private val koin: Koin get() = app.koin
    private val email = "player@example.com"

    @BeforeTest
    fun setUp() {
        // With an unconfined Main dispatcher, coroutines the view models launch on Main start at
        // once on the calling thread.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val dir = Files.createTempDirectory("applock").toFile()
        server = StubSupabase()
        // Both properties are set before koinApplication builds the modules, so anything created
        // from them that reads the properties sees the stub's URL and the temp directory.
        System.setProperty("retrojournal.supabaseUrl", server.url)
        System.setProperty(AppPaths.DATA_DIR_PROPERTY, dir.path)
        val platform = module {
            single<ISettingsStore> { FileSettingsStore() }
            // get() resolves the single ISettingsStore above, so the PIN store shares one settings
            // instance with every other consumer in the graph.
            single { SecurePinStoreImpl(get(), InMemorySecretStore()) }
            single { AppLifecycleObserverImpl() }
            single { BiometricAuthenticatorImpl() }
        }
        app = koinApplication { modules(platform, analyticsPlatformModule, appLockModule, syncModule) }
    }

    @AfterTest
    fun tearDown() {
        app.close()
        server.close()
        Dispatchers.resetMain()
    }

    private fun signUp() = runBlocking { koin.get<IRegisterUseCase>()(email, "secret-42") }

    /** The code the stand-in printed in place of the e-mail. */
    private fun printedCode(): String {
        while (true) {
            // Waits up to 20 s for each printed line and skips lines that do not match. \Q…\E
            // makes the email literal, so its dots match only dots, and group 1 is the six-digit
            // code. If a 20 s wait ends empty, the test fails.
            val line = server.printed.poll(20, TimeUnit.SECONDS) ?: error("no code printed")
            Regex("app-lock code for \\Q$email\\E: (\\d{6})").find(line)?.let { return it.groupValues[1] }
        }
    }

    /**
     * Blocks for up to 20 s until the flow holds a value matching the predicate and returns that
     * value; a current value that already matches is returned at once.
     */
    private fun <T> StateFlow<T>.await(predicate: (T) -> Boolean): T =
        runBlocking { withTimeout(20.seconds) { first(predicate) } }

    /**
     * Sends one event per character, so "4829" becomes events for 4, 8, 2 and 9.
     */
    private fun typed(code: String, event: (Int) -> Any) = code.map { event(it.digitToInt()) }

    @Test
    fun setupSavesThePinOnlyAfterTheEmailedCodeIsVerified() {
        signUp()
        val vm = koin.get<AppLockSetupViewModel>()
        vm.state.await { it.recovery.maskedEmail == "p••••@example.com" }
        // Twelve digits: the PIN and then its confirmation. After them the flow stops at the
        // Recovery step instead of finishing.
        typed(PIN + PIN) { vm.onEvent(AppLockSetupEvent.DigitEntered(it)) }
        assertEquals(SetupStep.Recovery, vm.state.value.step)

        vm.onEvent(AppLockSetupEvent.SendTestCode)
        vm.state.await { it.recovery.phase == RecoveryPhase.AwaitingCode }
        val code = printedCode()
        typed(wrongCode(code)) { vm.onEvent(AppLockSetupEvent.RecoveryDigitEntered(it)) }
        val wrong = vm.state.await { it.recovery.phase == RecoveryPhase.AwaitingCode }.recovery
        // One wrong code leaves two attempts, and until the right code arrives the PIN is not
        // enabled.
        assertEquals(RecoveryCodeError.Wrong to 2, wrong.error to wrong.attemptsRemaining)
        val manager = koin.get<AppLockManager>()
        assertEquals(false, manager.enabled.value)

        typed(code) { vm.onEvent(AppLockSetupEvent.RecoveryDigitEntered(it)) }
        vm.state.await { it.step == SetupStep.Done }
        assertTrue(manager.enabled.value)
        assertEquals(PinAttemptResult.Success, runBlocking { manager.verifyPin(PIN) })
    }

    @Test
    fun forgotPinSetsANewPinWithTheEmailedCode() = runBlocking {
        signUp()
        val manager = koin.get<AppLockManager>()
        manager.setupPin(PIN)
        manager.lockNow()
        val vm = koin.get<AppLockRecoveryViewModel>()
        // UNDISPATCHED starts collecting completed before any event is sent, so the emission that
        // ends the flow cannot happen before a collector is listening.
        val completed = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(20.seconds) { vm.completed.first() } }

        vm.onEvent(AppLockRecoveryEvent.SendCode)
        vm.state.await { it.phase == ForgotPinPhase.CodeEntry }
        typed(printedCode()) { vm.onEvent(AppLockRecoveryEvent.DigitEntered(it)) }
        vm.state.await { it.phase == ForgotPinPhase.NewPin }
        typed(NEW_PIN + NEW_PIN) { vm.onEvent(AppLockRecoveryEvent.DigitEntered(it)) }
        completed.await()
        assertEquals(PinAttemptResult.Success, manager.verifyPin(NEW_PIN))
    }

    @Test
    fun theStandInsRefusalsMapToRecoveryErrors() = runBlocking {
        val service = koin.get<IAppLockRecoveryService>()
        // Before sign-up, sending is refused as Unauthorized. After sign-up, verifying with no
        // code sent gives NoActiveCode. The first send succeeds (null), an immediate second send
        // is RateLimited, and a code differing from the printed one gives WrongCode.
        assertEquals(RecoveryError.Unauthorized, service.sendCode())
        signUp()
        assertEquals(RecoveryError.NoActiveCode, service.verifyCode(PIN))
        assertNull(service.sendCode())
        assertEquals(RecoveryError.RateLimited, service.sendCode())
        assertEquals(RecoveryError.WrongCode, service.verifyCode(wrongCode(printedCode())))
    }

    /**
     * Shifts every digit up by one, modulo 10, so the result differs from the code in every
     * position; "482915" becomes "593026".
     */
    private fun wrongCode(code: String) = code.map { '0' + (it.digitToInt() + 1) % 10 }.joinToString("")

    private companion object {
        const val PIN = "482915"
        const val NEW_PIN = "736204"
    }
}
