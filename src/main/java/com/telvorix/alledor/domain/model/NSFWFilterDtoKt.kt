/*
 * Copies a filter's per-category limits into the DTO; the two overall caps are dropped, so a round
 * trip resets them.
 */
package com.telvorix.alledor.domain.model

fun NSFWFilter.toNSFWFilterDto(): NSFWFilterDto {
    return NSFWFilterDto(
        profanity = profanity,
        sexuallyExplicit = sexuallyExplicit,
        toxicity = toxicity,
        severeToxicity = severeToxicity,
        threat = threat,
        porn = porn,
        sexy = sexy,
        hentai = hentai
    )
}
