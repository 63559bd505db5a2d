/*
 * Adapts an untyped callback into prediction actions for one item. The order of the public
 * constructor's arguments picks whether invoke expects a PredictionAction or a selection Boolean,
 * and every result goes to callback.
 */
package app.ui.compose

import com.telvorix.alledor.domain.logic.PredictionAction

/** Predict action handler. */
class PredictionActionHandler private constructor(
    val mode: Int,
    val item: PredictionKey,
    val callback: (PredictionAction) -> Unit,
) : (Any?) -> Unit {
    /**
     * Mode 0: the invoked value must be a PredictionAction, or the cast throws.
     */
    constructor(callback: (PredictionAction) -> Unit, item: PredictionKey) : this(0, item, callback)

    constructor(item: PredictionKey, callback: (PredictionAction) -> Unit) : this(1, item, callback)

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> onAction(value as PredictionAction)
            else -> onSelected(value as Boolean)
        }
    }

    private fun onAction(action: PredictionAction) {
        // View is replaced by ViewByFeedId carrying the item's key, and any other action passes
        // through unchanged.
        if (action is PredictionAction.View) {
            callback(PredictionAction.ViewByFeedId(item.key))
        } else {
            callback(action)
        }
    }

    private fun onSelected(selected: Boolean) {
        callback(if (selected) PredictionAction.Select(item.predictionListing) else PredictionAction.Unselect(item.predictionListing))
    }
}
