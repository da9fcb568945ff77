/*
 * Declares typed get and put access to key-value settings; each getter takes a default for missing
 * keys, and remove deletes one key.
 */
package com.bralefen.selnonia.features.core.settings.domain

interface ISettingsStore {
    fun getBoolean(key: String, default: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean)

    fun getString(key: String, default: String?): String?
    fun putString(key: String, value: String)

    fun getInt(key: String, default: Int): Int
    fun putInt(key: String, value: Int)

    fun getLong(key: String, default: Long): Long
    fun putLong(key: String, value: Long)

    fun remove(key: String)
}
