package com.bralefen.selnonia.features.applock.data

import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertNull
import org.junit.jupiter.api.Assumptions.assumeTrue

/**
 * Round trip through the real Secret Service. Runs only where `secret-tool` reaches an unlocked
 * keyring (as `.ci/run` sets up); a blob already stored there is put back afterwards.
 */
class LinuxSecretToolSecretStoreTest {
    @Test
    fun blobRoundTripsThroughTheKeyring() {
        val store = LinuxSecretToolSecretStore()
        assumeTrue(System.getProperty("os.name").lowercase().contains("linux") && store.isAvailable)
        val previous = store.load()
        try {
            val blob = ByteArray(48) { (it * 7 - 100).toByte() }
            store.store(blob)
            assertContentEquals(blob, store.load())
            store.delete()
            assertNull(store.load())
        } finally {
            if (previous != null) store.store(previous)
        }
    }
}
