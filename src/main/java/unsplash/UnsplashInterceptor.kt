package unsplash

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Carries the API's headers on every request: its version and the app's access key (the setting
 * alledor.unsplash_access_key).
 */
class UnsplashInterceptor : Interceptor {
    /**
     * header replaces a value already set on the request instead of adding a second one.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("Accept-Version", "v1")
            .header("Authorization", "Client-ID " + System.getProperty("alledor.unsplash_access_key", ""))
            .build()
    )
}
