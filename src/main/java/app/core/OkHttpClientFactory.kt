/*
 * Builds the app's OkHttpClient. On API 26 and above it uses OkHttp defaults. On older versions it
 * builds a key store from the system's accepted issuers plus a certificate bundled as a raw
 * resource, makes an X509 trust manager from it, and installs that through a TLS SSLContext.
 */
package app.core

import com.telvorix.alledor.R
import android.content.Context

import java.security.KeyStore
import java.security.cert.CertificateFactory

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

object OkHttpClientFactory {

    @JvmStatic
    fun createHttpClient(context: Context): OkHttpClient {
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            return OkHttpClient.Builder().build()
        }

        // Older devices: trust the system CAs plus the bundled root certificate
        val certFactory = CertificateFactory.getInstance("X.509")
        // use closes the raw resource stream even if certificate parsing throws.
        val isrgX1Cert = context.resources.openRawResource(R.raw.isrg_root_x1).use { raw ->
            certFactory.generateCertificate(raw)
        }

        val systemTmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the platform's default trust store, whose issuers
        // are copied below.
        systemTmf.init(null as java.security.KeyStore?)
        val systemTm = systemTmf.trustManagers.first { it is X509TrustManager } as X509TrustManager

        // Build a key store with the system CAs plus the bundled root certificate
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loading with null creates an empty store; setCertificateEntry throws if the store was
        // never loaded.
        keyStore.load(null, null)
        // Index-based aliases keep every system certificate under a distinct name, so none
        // overwrites another.
        systemTm.acceptedIssuers.forEachIndexed { idx, cert ->
            keyStore.setCertificateEntry("system-$idx", cert)
        }
        // Kept under its own alias apart from the indexed system entries.
        keyStore.setCertificateEntry("isrg", isrgX1Cert)

        val tmFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmFactory.init(keyStore)
        // first throws NoSuchElementException if the factory returns no X509 trust manager.
        val trustManager = tmFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager

        val sslContext = SSLContext.getInstance("TLS")
        // Null key managers mean no client certificate is offered, and a null SecureRandom selects
        // the default source.
        sslContext.init(null, arrayOf<TrustManager>(trustManager), null)

        // The same trust manager is passed with the socket factory so OkHttp uses it when checking
        // certificates.
        return OkHttpClient.Builder()
            .sslSocketFactory(sslContext.socketFactory, trustManager)
            .build()
    }
}
