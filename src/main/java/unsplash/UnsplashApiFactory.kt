package unsplash

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds one Retrofit client for UnsplashApi the first time the object is used. OkHttp runs
 * UnsplashInterceptor first, then a logging interceptor set to log nothing. Moshi with reflective
 * Kotlin adapters parses the JSON. The base URL is read from a system property, with a built-in
 * default.
 */
object UnsplashApiFactory {
    val api: UnsplashApi = run {
        val authInterceptor = UnsplashInterceptor()
        val logging = HttpLoggingInterceptor { }.apply { level = HttpLoggingInterceptor.Level.NONE }
        val client = OkHttpClient.Builder()
            .addInterceptor(authInterceptor)
            .addInterceptor(logging)
            .build()
        val moshi = Moshi.Builder().apply { add(KotlinJsonAdapterFactory()) }.build()
        Retrofit.Builder()
            .client(client)
            .baseUrl(System.getProperty("alledor.unsplash_api_url", "https://api.unsplash.com/"))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(UnsplashApi::class.java)
    }
}
