package com.telvorix.alledor

import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.Uri
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.allowRgb565
import coil3.request.crossfade
import com.jakewharton.processphoenix.ProcessPhoenix
import android.app.Application
import android.content.Context
import android.os.LocaleList
import androidx.work.Configuration
import core.ImageHttpClient
import java.util.Locale

/**
 * Implements SingletonImageLoader.Factory so that newImageLoader(context) supplies the ImageLoader built here.
 * As a Configuration.Provider it lets WorkManager start on first use (PreferencesUseCase.savePreferences,
 * on every pause), since no manifest merge adds WorkManager's startup provider.
 */
class MonaiApplication : Application(), SingletonImageLoader.Factory, Configuration.Provider {
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun newImageLoader(context: Context): ImageLoader {
        val builder = ImageLoader.Builder(context)

        // Component registry with a single fetcher factory backed by ImageHttpClient.
        val httpClient = ImageHttpClient(context.applicationContext)
        // The factory lambda captures one ImageHttpClient, so every fetcher it creates reuses the
        // same client built on the application context.
        val fetcherFactory = OkHttpNetworkFetcherFactory(callFactory = { httpClient })
        builder.components { add(fetcherFactory, Uri::class) }

        builder.crossfade(200)
        // Sets the allowRgb565 extra to true on the builder before build.
        builder.allowRgb565(true)
        return builder.build()
    }

    override fun onCreate() {
        super.onCreate()
        // When the configuration has no locale, set the default locale list to the
        // JVM default locale, or to US when that is the root locale.
        if (!ProcessPhoenix.isPhoenixProcess(this)) {
            val locales = resources.configuration.locales
            // An empty LocaleList yields null here instead of letting get(0) fail.
            val firstLocale = if (!locales.isEmpty) locales.get(0) else null
            if (firstLocale == null) {
                // Locale.ROOT has no language, so it falls back to Locale.US.
                val deviceLocale = Locale.getDefault().takeIf { it != Locale.ROOT }
                    ?: Locale.US
                LocaleList.setDefault(LocaleList(deviceLocale))
            }
        }
    }
}
