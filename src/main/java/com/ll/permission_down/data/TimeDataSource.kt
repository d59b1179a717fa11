/*
 * Records, per tag, the time of the last update as epoch milliseconds in a Preferences DataStore
 * and reads it back. updateTime returns before its write finishes, so a read issued right
 * afterwards may still see the older value. A tag that was never written reads as 0.
 */
package com.ll.permission_down.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * @description: dataStore 工具
 */
object TimeDataSource {

    //dataStore 文件名
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore("PermissionSettingsNew")
    /**
     * One thread runs every write launched by updateTime and every read made through
     * getTimeStream, so they are handled one after another.
     */
    private val thread = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * 更新时间信息
     */
    internal fun updateTime(
        context: Context, tag: String,
    ) {
        CoroutineScope(thread).launch {
            context.dataStore.edit {
                it[longPreferencesKey(tag)] = System.currentTimeMillis()
            }
        }

    }



    /**
     * 获取时间的流
     */
    suspend fun getTimeStream(context: Context, tag: String): Long {
        // first() takes the current snapshot and stops collecting, so a single Long comes back
        // rather than a stream.
        return context.dataStore.data
            .map {
                it[longPreferencesKey(tag)] ?: 0L
            }
            .flowOn(thread)
            .first()
    }


}
