/*
 * Carries remotely fetched content lists and turns them into AppRemoteData, substituting defaults.
 * All fields are private, so toAppRemoteData is the only way to read them.
 */
package com.telvorix.alledor.domain.model

data class FirebaseAppRemoteData(
    private val faq: List<FAQ> = emptyList(),
    private val keywords: List<KeywordGroup> = emptyList(),
    private val negativePromptSuggestion: List<NegativePromptSuggestion> = emptyList(),
    private val negativeEmbeddings: List<NegativePromptSuggestion> = emptyList(),
    private val styleGroups: List<StyleGroup> = emptyList(),
    private val loras: List<Lora> = emptyList(),
) {
    /**
     * Fallback is per list: an empty faq with three keywords gives defaults.faqs plus those three
     * keywords, and a non-empty list fully replaces its default.
     */
    fun toAppRemoteData(defaults: AppRemoteData): AppRemoteData =
        AppRemoteData(
            faqs = faq.ifEmpty { defaults.faqs },
            keywords = keywords.ifEmpty { defaults.keywords },
            negativePromptSuggestion = negativePromptSuggestion.ifEmpty { defaults.negativePromptSuggestion },
            negativeEmbeddings = negativeEmbeddings.ifEmpty { defaults.negativeEmbeddings },
            styleGroups = styleGroups.ifEmpty { defaults.styleGroups },
            loras = loras.ifEmpty { defaults.loras },
        )
}
