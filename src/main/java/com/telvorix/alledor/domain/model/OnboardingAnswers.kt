/*
 * Onboarding answers, with experienceLevel defaulting to -1 and appUses empty.
 */
package com.telvorix.alledor.domain.model

data class OnboardingAnswers(
    val answered: Boolean,
    val experienceLevel: Int = -1,
    val appUses: List<String> = emptyList()
)
