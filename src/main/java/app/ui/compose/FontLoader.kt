/*
 * Warms a font resolver with each listed font in normal and bold weight, so later text using them
 * need not wait for loading.
 */
package app.ui.compose

import android.util.Log
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.telvorix.alledor.domain.model.FontData
import kotlinx.collections.immutable.ImmutableList

class FontLoader(
    private val fonts: ImmutableList<FontData>,
    private val picker: FontFamily.Resolver,
) {
    suspend fun load() {
        fonts.forEach { font ->
            try {
                picker.preload(font.toFontFamily(FontWeight.Normal))
            } catch (ex: Exception) {
                Log.e("FontPicker", "Error loading font ${font.family}", ex)
            }
            // A separate try block lets bold still load when the normal weight fails, and one bad
            // font does not stop the rest.
            try {
                picker.preload(font.toFontFamily(FontWeight.Bold))
            } catch (ex: Exception) {
                Log.e("FontPicker", "Error loading font ${font.family} Bold", ex)
            }
        }
    }
}
