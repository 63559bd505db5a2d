package app.core

import androidx.lifecycle.lifecycleScope
import com.telvorix.alledor.MainActivity
import com.telvorix.alledor.domain.model.AIEditData
import kotlinx.coroutines.launch

class AIEditDataHandler(
    private val activity: MainActivity
) : suspend (AIEditData) -> Unit {
    override suspend fun invoke(aiEditData: AIEditData) {
        val tracker = activity.tipTracker
        val providers = activity.viewModelProvider
        // Stored before launching so OpenAiEditJob and later tracker reads see the new data.
        tracker.aiEditData = aiEditData

        (tracker.activity as MainActivity).lifecycleScope.launch {
            OpenAiEditJob(tracker, aiEditData, providers).run()
        }
    }
}
