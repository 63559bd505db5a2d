package app.core

import java.math.BigDecimal
import java.math.RoundingMode

// Rounds half up to the given number of decimal places.
fun formatFloat(f: Float, decimals: Int): String {
    // Goes through toString, so 2.675f becomes "2.675" and rounds to "2.68" at 2 decimals.
    val s = BigDecimal(f.toString()).setScale(decimals, RoundingMode.HALF_UP).toString()
    return s
}
