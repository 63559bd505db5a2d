/*
 * Opens an image URL on the IO dispatcher and reads only its pixel dimensions, returning them as a
 * PromptSize.
 */
package com.telvorix.alledor.domain.use_case

import android.graphics.BitmapFactory
import com.telvorix.alledor.domain.model.PromptSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

class GetImageSizeUseCase {
    /**
     * A null url returns null without touching the network.
     */
    suspend fun getImageSize(url: String?) = url?.let {
        withContext(Dispatchers.IO) {
            var width = 0
            var height = 0
            var urlConn: HttpURLConnection? = null
            try {
                val url = URL(it)
                urlConn = url.openConnection() as HttpURLConnection
                urlConn.doInput = true
                urlConn.connect()
                val imageStream = urlConn.inputStream
                val options = BitmapFactory.Options().apply {
                    // With inJustDecodeBounds, decodeStream only fills outWidth and outHeight and
                    // allocates no pixel memory.
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeStream(imageStream, null, options)
                imageStream.close()
                width = options.outWidth
                height = options.outHeight
            } catch (e: Exception) {
                e.printStackTrace()
            }
            PromptSize(width, height)
        }
    }
}
