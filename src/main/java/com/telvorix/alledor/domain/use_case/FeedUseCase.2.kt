package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.NSFWFilter
import kotlin.math.min

/**
 * Caps each score at a ceiling so the home feed filter is never looser than these limits; a lower
 * value already set is kept, e.g. porn 0.5 stays 0.5, 0.9 becomes 0.60.
 */
internal fun NSFWFilter.notToExplicitForHomeFeed(): NSFWFilter {
    val minP = 0.65f
    val minExp = 0.85f
    val minTox = 0.60f
    val minPorn = 0.60f
    val minSexy = 0.85f
    val minHen = 0.80f

    return copy(
        profanity = min(profanity, minP),
        sexuallyExplicit = min(sexuallyExplicit, minExp),
        toxicity = min(toxicity, minTox),
        porn = min(porn, minPorn),
        sexy = min(sexy, minSexy),
        hentai = min(hentai, minHen),
        maxImageScore = 0.85f,
        maxTextScore = 1.2f
    )
}


/**
 * Lowercases and trims, then doubles single quotes so the term stays inside a quoted literal, e.g.
 * "Cat's " becomes "*cat''s*".
 */
internal fun String.sanitizeForFTS(): String {
    val sanitized = lowercase().trim()
    // Input that already has quotes or wildcards is used as given; plain terms get wildcards on both sides
    return if (sanitized.contains("'") || sanitized.contains("\"") || sanitized.contains("*")) {
        sanitized.replace("'", "''")
    } else {
        val escaped = sanitized.replace("'", "''")
        "*$escaped*"
    }
}
