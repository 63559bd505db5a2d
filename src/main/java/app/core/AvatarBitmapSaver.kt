package app.core

import app.dispatch2.ShapeSpec
import com.telvorix.alledor.domain.use_case.FirebaseDatasource

internal class AvatarBitmapSaver(private val datasource: FirebaseDatasource) {
    /**
     * Thin pass-through to FirebaseDatasource; the Result from the datasource is returned as is.
     */
    suspend fun saveAvatarBitmap(
        key: String,
        spec: ShapeSpec,
        images: List<GenHorde2?>
    ): Result<Any?> {
        return datasource.saveAvatarBitmap(key, spec, images)
    }

    /**
     * Same arguments as saveAvatarBitmap, but forwarded to the datasource's init-bitmap save.
     */
    suspend fun saveInitBitmap(
        key: String,
        spec: ShapeSpec,
        images: List<GenHorde2?>
    ): Result<Any?> {
        return datasource.saveInitBitmap(key, spec, images)
    }
}
