package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.NegativePromptSuggestion

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.withContext

class NegativeStyleUseCase(
    private val firebaseNegativeStyleData: FirebaseNegativeSuggestionData =
        FirebaseNegativeSuggestionData()
) {

    /**
     * Both calls run on the dispatcher held in Dispatchers.IO, so callers may invoke them from any
     * coroutine context.
     */
    suspend fun getNegativeEmbeddingSuggestions(): List<NegativePromptSuggestion> = withContext(Dispatchers.IO) {
        firebaseNegativeStyleData.getNegativeEmbeddingSuggestions()
    }

    suspend fun getNegativePromptSuggestions(): List<NegativePromptSuggestion> = withContext(Dispatchers.IO) {
        firebaseNegativeStyleData.getNegativePromptSuggestions()
    }
}
