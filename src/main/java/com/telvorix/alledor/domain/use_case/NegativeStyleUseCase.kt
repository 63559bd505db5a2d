package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.NegativePromptSuggestion

import fn.z0_2

import kotlinx.coroutines.withContext

class NegativeStyleUseCase(
    private val firebaseNegativeStyleData: FirebaseNegativeSuggestionData =
        FirebaseNegativeSuggestionData()
) {

    /**
     * Both calls run on the dispatcher held in z0_2.b, so callers may invoke them from any
     * coroutine context.
     */
    suspend fun getNegativeEmbeddingSuggestions(): List<NegativePromptSuggestion> = withContext(z0_2.b) {
        firebaseNegativeStyleData.getNegativeEmbeddingSuggestions()
    }

    suspend fun getNegativePromptSuggestions(): List<NegativePromptSuggestion> = withContext(z0_2.b) {
        firebaseNegativeStyleData.getNegativePromptSuggestions()
    }
}
