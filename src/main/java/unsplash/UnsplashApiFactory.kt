package unsplash

import R8.L_2
import R8.O_2

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

object UnsplashApiFactory {
    /**
     * Built once when the object is first used; every caller shares this client.
     */
    val api: UnsplashApi = run {
        val authInterceptor = UnsplashInterceptor()
        // Level NONE keeps request and response bodies, including the auth header, out of the
        // logs.
        val logging = HttpLoggingInterceptor { }.apply { level = HttpLoggingInterceptor.Level.NONE }
        val client = OkHttpClient.Builder()
            .addInterceptor(authInterceptor)
            .addInterceptor(logging)
            .build()
        val moshi = L_2(0).apply { a.add(R8.f_2(6)) }.let(::O_2)
        Retrofit.Builder()
            .client(client)
            .baseUrl("https://api.unsplash.com/")
            .addConverterFactory(Xb.a_2(moshi))
            .build()
            .create(UnsplashApi::class.java)
    }
}
