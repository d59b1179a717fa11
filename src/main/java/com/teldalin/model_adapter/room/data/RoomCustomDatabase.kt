/*
 * Room database that stores RoomCustomInfo rows, is reached through RoomCustomDao and is built
 * only once through getInstance. Its first build is seeded from a bundled asset file.
 */
package com.teldalin.model_adapter.room.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.teldalin.model_adapter.room.dao.RoomCustomDao

/**
 * @Description: PS:Room数据库基类
 */
@Database(entities = arrayOf(RoomCustomInfo::class), version = 1)
abstract class RoomCustomDatabase : RoomDatabase() {
    abstract fun roomCustomDao(): RoomCustomDao

    companion object {

        /**
         * Used both as the asset file to copy and as the suffix of the on-device file name, which
         * is the package name with this value appended.
         */
        private const val room_db_name = "sheYing.db"
        private var instance: RoomCustomDatabase? = null

        fun getInstance(context: Context): RoomCustomDatabase {
            return instance ?: synchronized(this) {
                // 再次检查，避免并发时重复创建
                instance ?: Room.databaseBuilder(
                    context,
                    RoomCustomDatabase::class.java, context.packageName + room_db_name
                )
                    .createFromAsset(room_db_name)//如果本地有预先的数据库文件，复制到app中
                    .build()
                    .apply { instance = this }
            }
        }
    }
}
