package com.bralefen.selnonia.desktop

import java.io.File

/** Where the desktop app keeps its files. */
object AppPaths {
    /** System property that points the data folder elsewhere, for runs and tests. */
    const val DATA_DIR_PROPERTY = "retrojournal.dataDir"

    /** The per-user data folder, created on first use. */
    val dataDir: File
        get() {
            val dir = System.getProperty(DATA_DIR_PROPERTY)?.let(::File) ?: defaultDataDir()
            dir.mkdirs()
            return dir
        }

    private fun defaultDataDir(): File {
        val home = System.getProperty("user.home")
        val os = System.getProperty("os.name").lowercase()
        return when {
            os.contains("win") -> File(System.getenv("APPDATA") ?: home, "RetroJournal")
            os.contains("mac") -> File(home, "Library/Application Support/RetroJournal")
            else -> File(System.getenv("XDG_DATA_HOME") ?: "$home/.local/share", "retro-journal")
        }
    }
}
