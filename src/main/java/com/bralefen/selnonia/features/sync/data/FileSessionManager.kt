package com.bralefen.selnonia.features.sync.data

import io.github.jan.supabase.auth.SessionManager
import io.github.jan.supabase.auth.user.UserSession
import java.io.File
import kotlinx.serialization.json.Json

/** Keeps the signed-in session in [file] (in the data folder), so it survives a restart. */
class FileSessionManager(private val file: File) : SessionManager {
    private val json = Json { encodeDefaults = true; ignoreUnknownKeys = true }

    override suspend fun saveSession(session: UserSession) {
        file.parentFile?.mkdirs()
        file.writeText(json.encodeToString(UserSession.serializer(), session))
    }

    /** An unreadable file counts as no session. */
    override suspend fun loadSession(): UserSession? =
        if (!file.exists()) null else runCatching { json.decodeFromString(UserSession.serializer(), file.readText()) }.getOrNull()

    override suspend fun deleteSession() {
        file.delete()
    }
}
