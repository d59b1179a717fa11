/*
 * Checks that RoomCustomDatabase.getInstance returns a database that really opens and leaves its
 * file in the app's database folder.
 */
package com.teldalin.model_adapter

import com.teldalin.model_adapter.room.data.RoomCustomDatabase
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class RoomCustomDatabaseTest {
    @Test
    fun getInstanceOpensTheDatabaseFromTheAsset() {
        val context = RuntimeEnvironment.getApplication()
        val db = RoomCustomDatabase.getInstance(context)
        // Opening copies the asset and fails if it is missing or its schema differs from the entity.
        Executors.newSingleThreadExecutor().submit(Callable { db.openHelper.writableDatabase }).get()
        // The file name is the package name joined directly to "sheYing.db" with no separator.
        assertTrue(context.getDatabasePath(context.packageName + "sheYing.db").exists())
    }
}
