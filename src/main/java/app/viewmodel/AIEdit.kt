/*
 * Bundles an image URL, prediction, user id and edit action into one AlleDorEvent.
 */
package app.viewmodel

import com.telvorix.alledor.domain.model.AIEditAction
import com.telvorix.alledor.domain.model.Prediction

internal data
class AIEdit(
    val imageUrl: String,
    val prediction: Prediction,
    val userId: String,
    val aiEditAction: AIEditAction
) : AlleDorEvent()
