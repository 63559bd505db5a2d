/*
 * Groups remote app content; each field has a default, so absent lists stay empty, except style
 * groups, which fall back to StyleGroup.DEFAULT_STYLE_GROUPS.
 */
package com.telvorix.alledor.domain.model

data class AppRemoteData(
    val faqs: List<FAQ> = emptyList(),
    val badges: Badges = Badges(),
    val keywords: List<KeywordGroup> = emptyList(),
    val negativePromptSuggestion:List<NegativePromptSuggestion> = emptyList(),
    val negativeEmbeddings:List<NegativePromptSuggestion> = emptyList(),
    val styleGroups:List<StyleGroup> = StyleGroup.DEFAULT_STYLE_GROUPS,
    val loras:List<Lora> = emptyList(),
)
