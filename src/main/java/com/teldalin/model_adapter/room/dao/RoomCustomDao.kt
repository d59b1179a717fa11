package com.teldalin.model_adapter.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.teldalin.model_adapter.room.data.RoomCustomInfo

@Dao
interface RoomCustomDao {
    @Query("SELECT * FROM RoomCustomInfo")
    fun getAll(): List<RoomCustomInfo>
}
