// Stand-in for androidx.compose.ui:ui-text-google-fonts, which only Google's Maven serves. No font
// provider can be reached here, so a Google font resolves to the system typeface of that family
// name (the platform falls back to its default when it has none).
package androidx.compose.ui.text.googlefonts

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.AndroidFont
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight

class GoogleFont(val name: String) {
    class Provider(val providerAuthority: String, val providerPackage: String, val certificates: Int)
}

private class SystemTypefaceFont(val googleFont: GoogleFont, override val weight: FontWeight, override val style: FontStyle) :
    AndroidFont(FontLoadingStrategy.Blocking, Loader, FontVariation.Settings()) {

    object Loader : TypefaceLoader {
        override fun loadBlocking(context: Context, font: AndroidFont): Typeface {
            font as SystemTypefaceFont
            val bold = font.weight >= FontWeight.Bold
            val italic = font.style == FontStyle.Italic
            val style = when {
                bold && italic -> Typeface.BOLD_ITALIC
                bold -> Typeface.BOLD
                italic -> Typeface.ITALIC
                else -> Typeface.NORMAL
            }
            return Typeface.create(font.googleFont.name, style)
        }

        override suspend fun awaitLoad(context: Context, font: AndroidFont): Typeface = loadBlocking(context, font)
    }
}

/**
 * Ignores fontProvider and uses the system typeface, where the library downloads the font through
 * that provider.
 */
fun Font(
    googleFont: GoogleFont,
    fontProvider: GoogleFont.Provider,
    weight: FontWeight = FontWeight.W400,
    style: FontStyle = FontStyle.Normal,
): Font = SystemTypefaceFont(googleFont, weight, style)
