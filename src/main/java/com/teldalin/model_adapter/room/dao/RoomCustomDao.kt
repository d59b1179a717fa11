/*
 * A Room DAO interface that declares no queries or updates.
 */
package com.teldalin.model_adapter.room.dao

import androidx.room.Dao

@Dao
interface RoomCustomDao
