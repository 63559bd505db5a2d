package app.core

import com.telvorix.alledor.domain.model.Controlnet
import com.telvorix.alledor.domain.model.ControlnetResult
import com.telvorix.alledor.domain.model.WebsocketAction
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

internal class ImageProcessingLambda(
    private val viewModel: StartupObserver2,
    private val request: WebsocketAction.Send.ImageProcessingRequest,
    private val controlnet: Controlnet,
) {
    /**
     * Only upload results answering this exact request pass through; each is tagged with this
     * lambda's controlnet, with the processed image that the result carries, before the manager
     * sees it, and a failure ends the stream.
     */
    suspend operator fun invoke() {
        viewModel.messageRelayViewModel.messageRelayFlow
            .filter { it.type == request.payload.type }
            .mapNotNull { ControlnetResult.fromMessageRelay(it).takeIf { result -> result.id == controlnet.id } }
            .map { it.copy(controlnet = controlnet.copy(processed_image_url = it.controlnet.processed_image_url)) }
            .onEach(ControlnetUpdateJob(viewModel, controlnet)::update)
            .catch { }
            .collect(ControlnetResultSink.instance)
    }
}
