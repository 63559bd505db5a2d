/*
 * A Room row in model_list holding a ModelsSave and a lastUpdated value, keyed by primary_key
 * (default 0).
 */
package com.telvorix.alledor.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "model_list")
class ModelListEntity(
    @PrimaryKey
    val primary_key: Int = 0,
    val modelList: ModelsSave = ModelsSave(),
    val lastUpdated: Long = 0
)
