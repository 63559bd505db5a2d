/*
 * Turns a controlnet result into a single prompt update in the prediction list. Once the result is
 * complete, it stops and forgets the job stored under this controlnet's id in the shared jobs map.
 */
package app.core

import com.telvorix.alledor.domain.logic.PredictionUpdate
import com.telvorix.alledor.domain.logic.PromptUpdate
import com.telvorix.alledor.domain.model.Controlnet
import com.telvorix.alledor.domain.model.ControlnetResult
import com.telvorix.alledor.domain.model.PredictionState

class ControlnetUpdateJob(
    private val subscriptionViewModel: StartupObserver2,
    private val controlnet: Controlnet,
) {
    suspend fun update(controlnetResult: ControlnetResult) {
        with(subscriptionViewModel) {
            val updatedControlnet = controlnetResult.toControlNet()
            // The preprocessor and source image url come from the original controlnet. Only the
            // processed image url and the estimate are taken from the converted result.
            predictionViewModel.publishList(
                listOf(
                    PredictionUpdate.PromptUpdate(
                        PromptUpdate.ControlnetUpdate(
                            controlnet.preprocessor,
                            controlnet.image_url,
                            updatedControlnet.processed_image_url,
                            updatedControlnet.estimate
                        )
                    )
                )
            )

            // Incomplete results leave the job running, so later results keep updating the list.
            if (controlnetResult.status == PredictionState.COMPLETE) {
                // Cancelling before removing means no cancelled job stays in the map. A missing id
                // makes both calls do nothing.
                jobs[controlnet.id]?.cancel()
                jobs.remove(controlnet.id)
            }
        }
    }
}
