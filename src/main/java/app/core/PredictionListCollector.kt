/*
 * Collects the view model's prediction list, drops any emission whose KeySelector(18) key matches
 * the previous one, and passes each remaining list to a FlowCallback wrapped in CollectorAdapter.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import app.collect.FlowCallback
import app.common.KeySelector
import app.viewmodel.PredictionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy

class PredictionListCollector(
    private val viewModel: AIEditorViewModel,
    private val lifecycleOwner: LifecycleOwner
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.predictionStore as PredictionStore).predictions
            .distinctUntilChangedBy(KeySelector(18))
            .collect(CollectorAdapter(FlowCallback(2, viewModel, lifecycleOwner), 4))
    }
}
