package com.bralefen.selnonia.features.applock.data

import com.bralefen.selnonia.desktop.AppPaths
import com.sun.jna.platform.win32.Crypt32Util
import java.io.File

/**
 * Windows DPAPI via JNA-platform ([Crypt32Util]). DPAPI encrypts to the
 * current Windows user: the blob cannot be decrypted from another user
 * account or machine. A data-dir file holds the encrypted blob.
 */
class WinDpapiSecretStore : OsSecretStore {
    /**
     * Lazy, so AppPaths is read only on first use.
     */
    private val file: File by lazy { File(AppPaths.dataDir, FILE_NAME) }

    private val available: Boolean by lazy {
        try {
            // A two-byte protect/unprotect round trip. Any Throwable, including missing native
            // support, means unavailable.
            val probe = byteArrayOf(0x52, 0x4A)
            Crypt32Util.cryptUnprotectData(Crypt32Util.cryptProtectData(probe))
                .contentEquals(probe)
        } catch (_: Throwable) {
            false
        }
    }

    override val isAvailable: Boolean get() = available

    override fun store(bytes: ByteArray) {
        try {
            val sealed = Crypt32Util.cryptProtectData(bytes)
            // Creates the data directory on the first write.
            file.parentFile?.mkdirs()
            file.writeBytes(sealed)
        } catch (_: Throwable) {}
    }

    override fun load(): ByteArray? =
        try {
            // A missing file gives null. A blob sealed for another user fails to decrypt and also
            // gives null.
            if (!file.exists()) null else Crypt32Util.cryptUnprotectData(file.readBytes())
        } catch (_: Throwable) {
            null
        }

    override fun delete() {
        try {
            file.delete()
        } catch (_: Throwable) {}
    }

    private companion object {
        const val FILE_NAME = "applock.bin"
    }
}
