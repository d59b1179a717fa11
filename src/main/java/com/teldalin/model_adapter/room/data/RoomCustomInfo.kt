/*
 * A Room table row of text; id 0 lets Room generate the key.
 */
package com.teldalin.model_adapter.room.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RoomCustomInfo(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val content: String
)
