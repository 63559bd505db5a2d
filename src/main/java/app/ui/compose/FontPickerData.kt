/*
 * Pairs a loaded typeface with the font data it came from.
 */
package app.ui.compose

import android.graphics.Typeface
import com.telvorix.alledor.domain.model.FontData

data class FontPickerData(val typeface: Typeface, val fontData: FontData)
