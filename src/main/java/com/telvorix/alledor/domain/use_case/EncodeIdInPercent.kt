/*
 * Formats a fraction as a percent string that carries one id character as a decimal offset; the
 * Double extension makes a fresh instance per call and delegates.
 */
package com.telvorix.alledor.domain.use_case

import kotlin.math.min
import kotlin.math.roundToInt

class EncodeIdInPercent {
    // Rounds the percent down to whole tens (at most 90) and adds an offset picked by the id character at i
    fun encodeIdInPercent(percent: Double, userId: String, i: Int): String {
        if (i >= userId.length) {
            return "$percent%"
        }
        val map = lookupTable[userId[i].toString()] ?: 0.0
        // For example, 0.456 scales to 45.6, rounds to 46 and truncates to 40, so a lowercase 'c'
        // yields "40.3%".
        val base = min(90, (percent * 100).roundToInt() / 10 * 10)
        val finalValue = base + map
        return "$finalValue%"
    }

    companion object {
        private val lookupTable: Map<String, Double> = run {
            // Offsets run from 0.1 to 2.6 for a–z, 2.7 to 5.2 for A–Z and 5.3 to 6.2 for digits,
            // so no two characters share one.
            val lowercaseLetters = ('a'..'z').associate { it.toString() to (it - 'a' + 1) / 10.0 }
            val uppercaseLetters = ('A'..'Z').associate { it.toString() to (it - 'A' + 1 + 26) / 10.0 }
            val digits = ('0'..'9').associate { it.toString() to (it - '0' + 1 + 26 + 26) / 10.0 }
            lowercaseLetters + uppercaseLetters + digits
        }
    }
}

fun Double.encodeIdInPercent(id: String, i: Int): String {
    return EncodeIdInPercent()
        .encodeIdInPercent(
            percent = this,
            userId = id,
            i = i
        )
}
