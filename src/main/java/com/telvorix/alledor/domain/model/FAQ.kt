/*
 * Holds one question-and-answer pair; both fields default to a built-in sample entry, so FAQ()
 * alone yields a complete item.
 */
package com.telvorix.alledor.domain.model

data class FAQ(
    val question: String = "What is MonAI?",
    val answer: String =
        "MonAI is an AI art generator powered by Stable Diffusion. " +
                "You can create AI art in seconds just by entering a text prompt. " +
                "You can also upload your own images, and try your prompts with various AI models and styles to achieve different looks.",
)
