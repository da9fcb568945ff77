package com.bralefen.selnonia.features.sync

import java.io.File
import java.nio.file.Files
import java.util.concurrent.LinkedBlockingQueue

/** The local Supabase stand-in (stubs/supabase/server.py) on a free port with its own data folder. */
class StubSupabase(trialDays: Int = 30) : AutoCloseable {
    private val process: Process
    val url: String

    /** What the server printed after starting: the would-be e-mails. */
    val printed = LinkedBlockingQueue<String>()

    init {
        val dataDir = Files.createTempDirectory("supabase-stub").toFile()
        process = ProcessBuilder(
            "python3", File("stubs/supabase/server.py").absolutePath,
            "--port", "0", "--data-dir", dataDir.path, "--trial-days", trialDays.toString(),
        ).redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader()
        val first = output.readLine() ?: error("stand-in server did not start")
        url = Regex("http://127\\.0\\.0\\.1:\\d+").find(first)?.value ?: error("no address in: $first")
        // Keeps reading what the server prints, so its output never blocks.
        Thread { runCatching { output.forEachLine { printed += it } } }.apply { isDaemon = true }.start()
    }

    override fun close() {
        process.destroy()
        process.waitFor()
    }
}
