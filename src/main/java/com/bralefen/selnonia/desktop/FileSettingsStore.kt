/*
 * Keeps app settings as text key-value pairs in one properties file, loaded once into memory when
 * the store is built and rewritten in full after every put or remove. Reads come from memory and
 * fall back to the caller's default when a key is missing or its text does not parse as the
 * requested type.
 */
package com.bralefen.selnonia.desktop

import com.bralefen.selnonia.features.core.settings.domain.ISettingsStore
import java.io.File
import java.util.Properties

/** [ISettingsStore] kept as a properties file in the data folder, written on every change. */
class FileSettingsStore(private val file: File = File(AppPaths.dataDir, "settings.properties")) : ISettingsStore {
    /**
     * Loaded at construction. A missing file leaves the map empty, so every getter returns its
     * default.
     */
    private val props = Properties().apply { if (file.exists()) file.inputStream().use { load(it) } }

    /**
     * Only the exact text true or false parses, so a stored TRUE or 1 returns the default.
     */
    override fun getBoolean(key: String, default: Boolean): Boolean =
        props.getProperty(key)?.toBooleanStrictOrNull() ?: default

    override fun putBoolean(key: String, value: Boolean) = put(key, value.toString())

    override fun getString(key: String, default: String?): String? = props.getProperty(key) ?: default

    override fun putString(key: String, value: String) = put(key, value)

    override fun getInt(key: String, default: Int): Int = props.getProperty(key)?.toIntOrNull() ?: default

    override fun putInt(key: String, value: Int) = put(key, value.toString())

    override fun getLong(key: String, default: Long): Long = props.getProperty(key)?.toLongOrNull() ?: default

    override fun putLong(key: String, value: Long) = put(key, value.toString())

    @Synchronized
    override fun remove(key: String) {
        props.remove(key)
        save()
    }

    @Synchronized
    private fun put(key: String, value: String) {
        props.setProperty(key, value)
        save()
    }

    /**
     * The new contents go to a sibling .tmp file first, which is then renamed onto the real file.
     */
    private fun save() {
        file.parentFile?.mkdirs()
        val tmp = File(file.parentFile, file.name + ".tmp")
        tmp.outputStream().use { props.store(it, null) }
        // If the first rename fails, the old file is deleted and the rename is tried once more.
        tmp.renameTo(file) || run { file.delete(); tmp.renameTo(file) }
    }
}
