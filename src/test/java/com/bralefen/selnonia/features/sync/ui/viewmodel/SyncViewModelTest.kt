/*
 * Drives SyncViewModel through full Koin apps against the local server that StubSupabase starts,
 * one server per test. Each `on` call builds a fresh app whose data folder and server URL come
 * from system properties, runs a block, then closes the app. Two temporary folders sharing one
 * server act as two machines. Tests block on the view model's state with timeouts while its
 * coroutines run on a separate single-threaded Main, and calls into the view model are followed by
 * a wait for the state change they cause.
 */
package com.bralefen.selnonia.features.sync.ui.viewmodel

import com.bralefen.selnonia.desktop.AppPaths
import com.bralefen.selnonia.desktop.FileSettingsStore
import com.bralefen.selnonia.di.syncModule
import com.bralefen.selnonia.features.applock.di.appLockModule
import com.bralefen.selnonia.features.applock.data.BiometricAuthenticatorImpl
import com.bralefen.selnonia.features.applock.data.InMemorySecretStore
import com.bralefen.selnonia.features.applock.data.SecurePinStoreImpl
import com.bralefen.selnonia.features.applock.data.AppLifecycleObserverImpl
import com.bralefen.selnonia.features.applock.domain.AppLockManager
import com.bralefen.selnonia.features.checkpoint.data.JsonCheckpointRepository
import com.bralefen.selnonia.features.checkpoint.domain.model.CheckpointDomain
import com.bralefen.selnonia.features.checkpoint.domain.repository.ICheckpointRepository
import com.bralefen.selnonia.features.core.analytics.di.analyticsPlatformModule
import com.bralefen.selnonia.features.core.billing.domain.IBillingService
import com.bralefen.selnonia.features.core.billing.domain.model.PurchaseState
import com.bralefen.selnonia.features.core.error.ui.UiText
import com.bralefen.selnonia.features.core.settings.domain.ISettingsStore
import com.bralefen.selnonia.features.entry.data.JsonEntryRepository
import com.bralefen.selnonia.features.entry.domain.model.EntryDomain
import com.bralefen.selnonia.features.entry.domain.repository.IEntryRepository
import com.bralefen.selnonia.features.sync.StubSupabase
import com.bralefen.selnonia.features.sync.ui.state.AuthStatus
import com.bralefen.selnonia.features.sync.ui.state.SyncUiState
import java.io.File
import java.nio.file.Files
import java.util.concurrent.Executors
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertTrue
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.Clock
import org.koin.core.Koin
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.error_account_deletion_failed
import selnonia.composeapp.generated.resources.error_login_invalid_credentials
import selnonia.composeapp.generated.resources.error_trial_expired

/** The account screen's jobs against the local Supabase stand-in, through the real client. */
@OptIn(ExperimentalCoroutinesApi::class)
class SyncViewModelTest {
    /**
     * A real thread as Main lets view-model coroutines keep running while the test thread blocks
     * in runBlocking inside awaitState.
     */
    private val main = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val email = "player@example.com"
    private val password = "secret-42"

    @BeforeTest
    fun setUp() = Dispatchers.setMain(main)

    @AfterTest
    fun tearDown() {
        // Main is reset before the executor closes, so nothing is dispatched to a closed thread.
        Dispatchers.resetMain()
        main.close()
    }

    /**
     * Runs [block] in the app started on the data folder [dir], as one machine; the app is closed
     * afterwards (a Koin single lives in its module, so only one app may run at a time).
     */
    private fun <T> on(dir: File, server: StubSupabase, block: (Koin) -> T): T {
        // Both properties are overwritten on every call, before the modules are built; this is how
        // one test switches between machines.
        System.setProperty("retrojournal.supabaseUrl", server.url)
        System.setProperty(AppPaths.DATA_DIR_PROPERTY, dir.path)
        val platform = module {
            single<ISettingsStore> { FileSettingsStore() }
            single { SecurePinStoreImpl(get<ISettingsStore>(), InMemorySecretStore()) }
            single { AppLifecycleObserverImpl() }
            single { BiometricAuthenticatorImpl() }
            // The repositories and the settings store take no arguments; the data-folder property
            // is the only per-machine input this helper supplies.
            single<IEntryRepository> { JsonEntryRepository() }
            single<ICheckpointRepository> { JsonCheckpointRepository() }
        }
        val app = koinApplication { modules(platform, analyticsPlatformModule, appLockModule, syncModule) }
        // The app is closed even when the block throws, so the next `on` can start its own
        // singles.
        return try { block(app.koin) } finally { app.close() }
    }

    private fun newDir(): File = Files.createTempDirectory("machine").toFile()

    private fun SyncViewModel.awaitState(predicate: (SyncUiState) -> Boolean): SyncUiState = runBlocking {
        // first() tests the current state before waiting for new ones; a state that never matches
        // fails the test after 20 seconds.
        withTimeout(20.seconds) { uiState.first(predicate) }
    }

    private fun SyncViewModel.signedIn(register: Boolean = false): SyncViewModel = apply {
        // Waits for the startup auth check to finish before sending register or login, then waits
        // until the purchase state is known so callers can read it at once.
        awaitState { it.authStatus != AuthStatus.Loading }
        if (register) register(email, password) else login(email, password)
        awaitState { it.isLoggedIn && it.purchaseState != PurchaseState.Loading }
    }

    private fun SyncViewModel.synced(): SyncUiState {
        // Clears both outcome fields so the wait below cannot match the result of an earlier sync.
        _uiState.update { it.copy(lastSyncResult = null, error = null) }
        sync()
        return awaitState { it.lastSyncResult != null || it.error != null }
    }

    @Test
    fun `a new account is in its trial and stays signed in after a restart`() = StubSupabase().use { server ->
        val dir = newDir()
        on(dir, server) { app ->
            assertEquals(email, app.get<SyncViewModel>().signedIn(register = true).uiState.value.email)
            assertIs<PurchaseState.Trial>(app.get<IBillingService>().purchaseState.value)
        }
        // The second app only waits; no login is sent, so being signed in must come from what the
        // first run left in the data folder.
        on(dir, server) { app -> assertEquals(email, app.get<SyncViewModel>().awaitState { it.isLoggedIn }.email) }
    }

    @Test
    fun `sync pushes local changes and a second machine pulls them`() = StubSupabase().use { server ->
        val (a, b) = newDir() to newDir()
        val now = Clock.System.now()
        on(a, server) { app ->
            runBlocking {
                val entries = app.get<IEntryRepository>()
                entries.save(EntryDomain(title = "one", content = "c", date = now, tags = listOf("x"), createdAt = now, modifiedAt = now))
                entries.save(EntryDomain(title = "two", content = "c", date = now, createdAt = now, modifiedAt = now))
                app.get<ICheckpointRepository>()
                    .save(CheckpointDomain(title = "cp", moment = "m", date = now, createdAt = now, modifiedAt = now))
            }
            // Two entries plus one checkpoint go up, and nothing comes down from the empty
            // account.
            assertEquals("↓0 ↑3", app.get<SyncViewModel>().signedIn(register = true).synced().lastSyncResult)
        }
        on(b, server) { app ->
            assertEquals("↓3 ↑0", app.get<SyncViewModel>().signedIn().synced().lastSyncResult)
            // Checks that tags survive the round trip, including the empty list of an entry saved
            // without tags.
            val tags = runBlocking { app.get<IEntryRepository>().observeAll().first() }.associate { it.title to it.tags }
            assertEquals(mapOf("one" to listOf("x"), "two" to emptyList()), tags)
        }

        // An edit on A replaces B's copy of the same entry.
        on(a, server) { app ->
            runBlocking {
                val entries = app.get<IEntryRepository>()
                val one = entries.observeAll().first().first { it.title == "one" }
                // A newer modifiedAt marks the entry as changed.
                entries.save(one.copy(title = "one, edited", modifiedAt = Clock.System.now()))
            }
            val vm = app.get<SyncViewModel>().apply { awaitState { it.isLoggedIn } }
            // Only the edited entry goes up; the other two were already pushed.
            assertEquals("↓0 ↑1", vm.synced().lastSyncResult)
        }
        on(b, server) { app ->
            val vm = app.get<SyncViewModel>().apply { awaitState { it.isLoggedIn } }
            assertEquals("↓1 ↑0", vm.synced().lastSyncResult)
        }
    }

    @Test
    fun `entries written on two machines before they sync both reach both`() = StubSupabase().use { server ->
        val (a, b) = newDir() to newDir()
        val now = Clock.System.now()
        for ((dir, title) in listOf(a to "from A", b to "from B")) on(dir, server) { app ->
            app.get<SyncViewModel>().signedIn(register = dir == a)
            runBlocking {
                app.get<IEntryRepository>()
                    .save(EntryDomain(title = title, content = "c", date = now, createdAt = now, modifiedAt = now))
            }
        }
        // Sync order A, B, A: A pushes its entry, B pulls it and pushes its own, then A pulls B's.
        // titles[0] is not checked because A has not yet received B's entry at that point.
        val titles = listOf(a, b, a).map { dir ->
            on(dir, server) { app ->
                app.get<SyncViewModel>().apply { awaitState { it.isLoggedIn } }.synced()
                runBlocking { app.get<IEntryRepository>().observeAll().first() }.map { it.title }.toSet()
            }
        }
        assertEquals(setOf("from A", "from B"), titles[1])
        assertEquals(setOf("from A", "from B"), titles[2])
    }

    @Test
    fun `an expired trial stops sync with the trial-expired message`() = StubSupabase(trialDays = 0).use { server ->
        on(newDir(), server) { app ->
            val vm = app.get<SyncViewModel>().signedIn(register = true)
            assertEquals(PurchaseState.Expired, vm.uiState.value.purchaseState)
            // With zero trial days the account is already expired at registration, so sync reports
            // an error instead of a result.
            assertEquals(UiText.FromRes(Res.string.error_trial_expired), vm.synced().error)
        }
    }

    @Test
    fun `a wrong password is refused, and so is the right one once the account is deleted`() =
        StubSupabase().use { server ->
            on(newDir(), server) { app ->
                val vm = app.get<SyncViewModel>().signedIn(register = true)
                vm.logout()
                vm.awaitState { !it.isLoggedIn }
                vm.login(email, "wrong-password")
                val refused = UiText.FromRes(Res.string.error_login_invalid_credentials)
                assertEquals(refused, vm.awaitState { it.error != null }.error)

                // Logs in with the right password before deleting, and also waits for the purchase
                // state.
                vm.signedIn()
                vm.deleteAccount()
                vm.awaitState { !it.isLoggedIn }
                vm.login(email, password)
                // After deletion the correct password gets the same message as a wrong one.
                assertEquals(refused, vm.awaitState { it.error != null }.error)
            }
        }

    @Test
    fun `a deletion that fails keeps the account's app lock`() = StubSupabase().use { server ->
        on(newDir(), server) { app ->
            val vm = app.get<SyncViewModel>().signedIn(register = true)
            val lock = app.get<AppLockManager>()
            runBlocking { lock.setupPin("258036") }
            // Stops the server process, so the deletion request that follows cannot succeed.
            server.close()
            vm.deleteAccount()
            assertEquals(UiText.FromRes(Res.string.error_account_deletion_failed), vm.awaitState { it.error != null }.error)
            assertTrue(lock.enabled.value)
        }
    }
}
