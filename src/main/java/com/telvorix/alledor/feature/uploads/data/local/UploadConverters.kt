/*
 * Lets Room store an upload as a JSON text column and read it back, using the shared Moshi
 * adapter.
 */
package com.telvorix.alledor.feature.uploads.data.local

import androidx.room.TypeConverter
import com.telvorix.alledor.domain.model.FirebaseImageUploadDto

class UploadConverters {
    @TypeConverter
    fun fromUploadJson(json: String): FirebaseImageUploadDto {
        // This throws if the adapter returns null, which it does for a JSON null literal.
        return uploadAdapter.fromJson(json)!!
    }

    @TypeConverter
    fun toUploadJson(upload: FirebaseImageUploadDto): String {
        return uploadAdapter.toJson(upload)
    }

}
