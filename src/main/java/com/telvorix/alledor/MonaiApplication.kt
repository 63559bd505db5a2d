package com.telvorix.alledor

import D3.n_2
import H3.B_2
import H3.F_2
import H3.d_2
import H3.f_2
import H3.j_2
import H3.y_2
import T3.k
import android.app.Application
import android.content.Context
import android.os.LocaleList
import core.ImageHttpClient
import d4.b_2
import java.util.Locale
import v3.r_2
import v8.w_2

/**
 * Implements B_2 so that a(context) supplies the y_2 instance built here from n_2.
 */
class MonaiApplication : Application(), B_2 {
    override fun a(context: Context): y_2 {
        val builder = n_2(context)

        // Component registry with a single fetcher factory backed by ImageHttpClient.
        val interceptors = ArrayList<Any>()
        val mappers = ArrayList<Any>()
        val keyers = ArrayList<Any>()
        val fetcherFactories = ArrayList<Any>()
        val decoderFactories = ArrayList<Any>()
        val httpClient = ImageHttpClient(context.applicationContext)
        // The factory lambda captures one ImageHttpClient, so every fetcher it creates reuses the
        // same client built on the application context.
        val fetcherFactory = k { httpClient }
        fetcherFactories.add(d_2(0, fetcherFactory, F_2::class))
        builder.c = f_2(
            w_2.O(interceptors),
            w_2.O(mappers),
            w_2.O(keyers),
            w_2.O(fetcherFactories),
            w_2.O(decoderFactories),
        )

        val extras = builder.d as j_2
        extras.a(X3.j_2.a, b_2(200))
        // Sets the X3.j_2.g entry to true on the builder's extras before build.
        extras.a(X3.j_2.g, true)
        return builder.d()
    }

    override fun onCreate() {
        super.onCreate()
        // When the configuration has no locale, set the default locale list to the
        // JVM default locale, or to US when that is the root locale.
        if (!r_2.z(this)) {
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
