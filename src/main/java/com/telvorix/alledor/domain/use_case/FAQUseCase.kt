package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.FAQ
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FAQUseCase(
    private val firebaseFAQData: FirebaseFAQData = FirebaseFAQData()
) {
    /**
     * The Firestore read blocks, so it runs in Dispatchers.IO, not the caller's context.
     */
    suspend fun getFAQs(): List<FAQ> {
        return withContext(Dispatchers.IO) {
            firebaseFAQData.getFAQs()
        }
    }
}
