/*
 * Typed get and save wrappers over one private SharedPreferences file named "mmkv". init must run
 * before any other call, or reading the lateinit prefs throws.
 */
package com.torvato.lib_base.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value storage of small settings. MMKV's native library can't load off a device, so the
 * values are kept in SharedPreferences.
 */
object MmkvUtils {
    private lateinit var prefs: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        prefs = context.getSharedPreferences("mmkv", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun get(key: String, default: Int): Int = prefs.getInt(key, default)

    @JvmStatic
    fun get(key: String, default: String): String = prefs.getString(key, default) ?: default

    @JvmStatic
    fun get(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    @JvmStatic
    fun save(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    fun save(key: String, value: String) = prefs.edit().putString(key, value).apply()

    @JvmStatic
    fun save(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
