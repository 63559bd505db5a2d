/*
 * Delegates both avatar-save calls unchanged to the Firebase datasource, passing the key, bitmap
 * and image list through and returning its Result<Uri> unaltered.
 */
package app.core

import android.graphics.Bitmap
import android.net.Uri
import com.telvorix.alledor.domain.use_case.FirebaseDatasource

internal class AvatarBitmapSaver(private val datasource: FirebaseDatasource) {
    suspend fun saveAvatarBitmap(
        key: String,
        spec: Bitmap,
        images: List<String>
    ): Result<Uri> {
        return datasource.saveAvatarBitmap(key, spec, images)
    }

    /**
     * Same argument shape as saveAvatarBitmap, but routed to the datasource's saveInitBitmap.
     */
    suspend fun saveInitBitmap(
        key: String,
        spec: Bitmap,
        images: List<String>
    ): Result<Uri> {
        return datasource.saveInitBitmap(key, spec, images)
    }
}
