/*
 * Models websocket actions as a closed set: listening by an id, or sending a typed payload under a
 * fixed id.
 */
package com.telvorix.alledor.domain.model

sealed class WebsocketAction(val action: String) {

    data class Listen(val id: String = "") : WebsocketAction("listen")

    sealed class Send(
        val id: String,
        val payload: WebSocketPayload
    ) : WebsocketAction("send") {
        /**
         * Fixes the send id and payload type, so callers supply only the request data.
         */
        data class ImageProcessingRequest(
            val imageProcessingRequest: ImageProcessingRequestData
        ) : Send(
            id = "image_processing",
            payload = WebSocketPayload(
                type = "controlnet",
                data = imageProcessingRequest
            )
        )
    }

}
