/*
 * Merges remotely supplied content lists with fallback defaults. Each of the seven lists is empty
 * unless given, and toAppRemoteData copies them into an AppRemoteData, taking the defaults' list
 * for any field that is empty here.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.AppRemoteData
import com.telvorix.alledor.domain.model.KeywordGroup
import com.telvorix.alledor.domain.model.Model
import com.telvorix.alledor.domain.model.NegativePromptSuggestion
import com.telvorix.alledor.domain.model.StyleTemplate
import com.telvorix.alledor.domain.model.Suggestion
import com.telvorix.alledor.ui.Faq

data class FirebaseAppRemoteData(
    private val styles: List<StyleTemplate> = emptyList(),
    private val suggestions: List<Suggestion> = emptyList(),
    private val faqs: List<Faq> = emptyList(),
    private val keywords: List<KeywordGroup> = emptyList(),
    private val negativePromptSuggestion: List<NegativePromptSuggestion> = emptyList(),
    private val negativeEmbeddings: List<NegativePromptSuggestion> = emptyList(),
    private val models: List<Model> = emptyList(),
) {
    /**
     * Fallback is per field and all-or-nothing: a non-empty list is kept whole and never mixed
     * with defaults, so two remote styles against five default styles yield only the two.
     */
    fun toAppRemoteData(defaults: AppRemoteData): AppRemoteData {
        return AppRemoteData(
            styles = styles.ifEmpty { defaults.styles },
            suggestions = suggestions.ifEmpty { defaults.suggestions },
            faqs = faqs.ifEmpty { defaults.faqs },
            keywords = keywords.ifEmpty { defaults.keywords },
            negativePromptSuggestion = negativePromptSuggestion.ifEmpty { defaults.negativePromptSuggestion },
            negativeEmbeddings = negativeEmbeddings.ifEmpty { defaults.negativeEmbeddings },
            models = models.ifEmpty { defaults.models },
        )
    }
}
