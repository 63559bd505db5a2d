package com.telvorix.alledor.domain.model

import androidx.compose.ui.text.googlefonts.GoogleFont
import com.telvorix.alledor.R

/** The downloadable-fonts provider that the app's Google fonts are requested from. */
object FontProviders {
    /**
     * The certificate array must match the provider's signature, or font requests fail.
     */
    val googleFontProvider = GoogleFont.Provider(
        providerAuthority = "com.google.android.gms.fonts",
        providerPackage = "com.google.android.gms",
        certificates = R.array.com_google_android_gms_fonts_certs,
    )
}
