/*
 * Suspending callable that emits one image processing request into the owner BillingState's
 * channel flow when invoked.
 */
package app.viewmodel

import com.telvorix.alledor.domain.model.WebsocketAction

class SendImageProcessingRequest(
    private val owner: BillingState,
    private val request: WebsocketAction.Send.ImageProcessingRequest,
) {
    suspend operator fun invoke() {
        owner.channel.emit(request)
    }
}
