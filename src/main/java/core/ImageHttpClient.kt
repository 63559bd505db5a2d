package core

import android.content.Context
import app.core.OkHttpClientFactory
import okhttp3.Call

/**
 * The HTTP client that the image loader's fetcher calls: the app's OkHttp client, with the bundled
 * root certificate on devices that need it.
 */
class ImageHttpClient(context: Context) : Call.Factory by OkHttpClientFactory.createHttpClient(context)
