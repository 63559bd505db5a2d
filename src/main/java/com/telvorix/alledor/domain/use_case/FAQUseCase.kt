/*
 * Suspend wrapper that runs FirebaseFAQData's blocking fetch inside withContext on z0_2.b and
 * returns its list.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.ui.FAQ
import fn.z0_2
import kotlinx.coroutines.withContext

class FAQUseCase(
    private val firebaseFAQData: FirebaseFAQData = FirebaseFAQData()
) {
    suspend fun getFAQs(): List<FAQ> {
        return withContext(z0_2.b) {
            firebaseFAQData.getFAQs()
        }
    }
}
