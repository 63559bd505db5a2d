/*
 * Call factory that builds its OkHttp client only when the first request arrives.
 */
package app.core

import android.content.Context
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

class LazyCallFactory(private val context: Context) : Call.Factory {
    /**
     * Double-checked locking: the volatile read skips the lock once the client exists, and the
     * second check inside the lock ensures only one client is created when first calls run
     * concurrently.
     */
    @Volatile
    private var client: OkHttpClient? = null
    private val lock = Any()

    override fun newCall(request: Request): Call {
        return (client ?: synchronized(lock) {
            client ?: OkHttpClientFactory
                .createHttpClient(context)
                .also { client = it }
        }).newCall(request)
    }
}
