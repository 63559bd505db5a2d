/*
 * A Room row that caches one user's image upload, keyed by upload id and user id together, with
 * the whole upload stored as JSON.
 */
package com.telvorix.alledor.feature.uploads.data.local

import androidx.room.Entity
import com.telvorix.alledor.domain.model.FirebaseImageUploadDto

@Entity(tableName = "uploads", primaryKeys = ["id", "userId"])
data class ImageUploadEntity(
    val id: String,
    val userId: String,
    val key: Int,
    val upload: FirebaseImageUploadDto,
) {
    companion object {
        /**
         * The key is the negated creation second, so ascending order puts the newest first: an
         * upload created at 200 s gets -200 and sorts before one created at 100 s, which gets
         * -100.
         */
        fun fromDto(userId: String, dto: FirebaseImageUploadDto) = ImageUploadEntity(
            id = dto.id,
            userId = userId,
            key = -dto.createdAt.seconds.toInt(),
            upload = dto
        )
    }
}
