/*
 * Closed set of actions a message can trigger, with None meaning nothing to do.
 */
package com.telvorix.alledor.domain.model

import android.net.Uri

sealed class MessageAction {
    data class OpenGallery(val uri: Uri) : MessageAction()
    data object OpenStorage : MessageAction()
    data class ShowPaywall(val placementLocation: PaywallPlacementLocation) : MessageAction()
    data object None : MessageAction()
}
