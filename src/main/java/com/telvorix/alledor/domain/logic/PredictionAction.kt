/*
 * Defines a closed set of commands for acting on predictions, where each variant carries only the
 * data its handling needs. Because the class is sealed, a `when` over PredictionAction can be
 * exhaustive without an else branch, so adding a variant forces every such `when` used as an
 * expression to be updated. The variants cover listing-level viewing and selection, per-prediction
 * operations (often keyed by a userId), creation, and bulk operations.
 */
package com.telvorix.alledor.domain.logic

import com.telvorix.alledor.domain.model.AIEditAction
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.PredictionReport
import com.telvorix.alledor.domain.model.Prompt
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.model.UserProfile

sealed class PredictionAction {
    /**
     * These first four variants take a PredictionListing rather than a bare Prediction.
     */
    data class View(val predictionListing: PredictionListing) : PredictionAction()
    data class Select(val predictionListing: PredictionListing) : PredictionAction()
    data class Unselect(val predictionListing: PredictionListing) : PredictionAction()
    data class AddView(val predictionListing: PredictionListing) : PredictionAction()
    /**
     * UnselectAll is a singleton because it needs no data, so it is matched with plain equality
     * and has no copy.
     */
    object UnselectAll : PredictionAction()
    /**
     * The like flag holds the wanted state, so one variant covers both liking and unliking.
     */
    data class Like(val prediction: Prediction, val like: Boolean) : PredictionAction()

    data class Edit(val userId: String, val prediction: Prediction) : PredictionAction()
    data class Hide(val userId: String, val prediction: Prediction) : PredictionAction()
    data class Show(val userId: String, val prediction: Prediction) : PredictionAction()
    data class Share(val prediction: Prediction) : PredictionAction()
    data class ShareLink(val prediction: Prediction, val userId: String) : PredictionAction()
    data class Send(val prediction: Prediction) : PredictionAction()
    data class Download(val prediction: Prediction) : PredictionAction()
    /**
     * Report and RemoveReport take the owner's id separately from the prediction itself.
     */
    data class Report(val prediction: Prediction, val predictionUserId: String) : PredictionAction()
    data class RemoveReport(val prediction: Prediction, val predictionUserId: String) : PredictionAction()
    data class ViewByFeedId(val feedItemId: String) : PredictionAction()
    data class Publish(val userId: String, val prediction: Prediction) : PredictionAction()
    data class Revoke(val userId: String, val prediction: Prediction) : PredictionAction()
    data class Delete(val userId: String, val prediction: Prediction) : PredictionAction()
    data class KeepNSFW(val userId: String, val prediction: Prediction) : PredictionAction()
    data class ShowNSFW(val prediction: Prediction) : PredictionAction()
    data class SendReport(val predictionReport: PredictionReport, val predictionListing: PredictionListing) :
        PredictionAction()
    /**
     * rating is a plain Int, and no range is enforced here.
     */
    data class RatePrediction(val userId: String, val prediction: Prediction, val rating: Int) : PredictionAction()
    data class ReportImage(val prediction: Prediction) : PredictionAction()

    data class AIEdit(val prediction: Prediction, val aiEditAction: AIEditAction) : PredictionAction()
    data class AddPrediction(val copiedPrediction: Prediction, val userProfile: UserProfile) : PredictionAction()
    /**
     * The two Boolean flags are carried as given alongside the user, profile and prompt.
     */
    data class CreatePrediction(
        val user: User,
        val userProfile: UserProfile,
        val prompt: Prompt,
        val resolvesDns: Boolean,
        val hasInstalledPackages: Boolean
    ) : PredictionAction()
    /**
     * Bulk carries no predictions, only the operation and the user id.
     */
    data class Bulk(val bulkAction: BulkAction, val userId: String) : PredictionAction()

    /**
     * These nested Hide, Show and Delete are distinct types from the same-named PredictionAction
     * variants.
     */
    sealed class BulkAction {
        object Hide : BulkAction()
        object Show : BulkAction()
        object Delete : BulkAction()
    }
}
