/*
 * Handles download and share actions for predictions during an Android lifecycle owner's life. On
 * ON_CREATE, the observer starts a coroutine that goes through the share manager, then collects
 * prediction actions. Each action first fetches the prediction through PredictionDownloadUseCase.
 * A download then posts a user message with a gallery action, and a share starts a send intent.
 * Failures are reported to the analytics tracker and shown as a toast on the main thread.
 */
package app.core

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.viewmodel.DownloadManager
import app.viewmodel.PredictionViewModel
import app.viewmodel.AnalyticsTracker
import app.viewmodel.DownloadEvent
import app.viewmodel.GuestStatus
import app.viewmodel.ShareEvent
import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.model.MessageAction
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.UserMessage
import com.telvorix.alledor.domain.use_case.PredictionDownloadUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PredictionStateHolder(
    private val context: Context,
    private val predictionViewModel: PredictionViewModel,
    private val permissionViewModel: DownloadManager,
    private val eventLogger: AnalyticsTracker,
    private val userMessageViewModel: UserMessageViewModel,
    private val serviceManagerViewModel: AdManagerViewModel,
    private val mediaState: ViewModelFactory,
) : LifecycleEventObserver {
    /**
     * One use case serves both paths, so a share also downloads the prediction before sending its
     * uri.
     */
    private val predictionDownloadUseCase = PredictionDownloadUseCase()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // The coroutine runs in the owner's lifecycleScope, so it is cancelled when the owner
            // is destroyed; other events start nothing.
            source.lifecycleScope.launch {
                stateLaunchCoroutine(source)
            }
        }
    }

    /**
     * Runs once ShareManager's prerequisites are met, marks ShareManager, then handles download
     * and share requests while the owner is CREATED. They run only while the storage permission
     * is granted; otherwise mediaState asks for it.
     */
    private suspend fun stateLaunchCoroutine(owner: LifecycleOwner) {
        serviceManagerViewModel.collectManager(ShareManager.INSTANCE) {
            serviceManagerViewModel.setManager(ShareManager.INSTANCE)
            // repeatOnLifecycle restarts the collection each time the owner re-enters CREATED and
            // cancels it below that state.
            owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                predictionViewModel.actionEventsFlow.collect { action ->
                    val granted = permissionViewModel.permissionState.value == GuestStatus.Granted
                    when {
                        // Other action types are dismissed first, so only download and share can
                        // reach mediaState.
                        action !is PredictionAction.Download && action !is PredictionAction.Share -> Unit
                        !granted -> mediaState()
                        action is PredictionAction.Download -> {
                            downloadAndNotify(action.prediction)
                            // The event is logged after downloadAndNotify returns, whether the
                            // download succeeded or failed.
                            eventLogger.logEvent(DownloadEvent)
                        }
                        action is PredictionAction.Share -> {
                            sharePrediction(action.prediction)
                            eventLogger.logEvent(ShareEvent)
                        }
                    }
                }
            }
        }
    }

    suspend fun downloadAndNotify(prediction: Prediction) {
        predictionDownloadUseCase
            .downloadPrediction(prediction, context)
            .onFailure { throwable ->
                eventLogger.reportError(throwable, "ShareManager.downloadPrediction")
                // Toasts are shown on the main thread, while this block may run on another
                // dispatcher.
                withContext(Dispatchers.Main) {
                    context.displayToastDownloadFailure()
                }
            }.onSuccess { uri ->
                val message = context.getString(R.string.download_success)
                // The message's action lets the user open the saved uri in the gallery.
                val messageAction = MessageAction.OpenGallery(uri)
                val messageActionTitle =
                    context.getString(R.string.download_success_action_title)
                userMessageViewModel.postMessage(
                    UserMessage(
                        message = message,
                        actionLabel = messageActionTitle,
                        messageAction = messageAction,
                    ),
                )
            }
    }

    private suspend fun sharePrediction(prediction: Prediction) {
        predictionDownloadUseCase.downloadPrediction(prediction, context).onSuccess { uri ->
            val sendIntent: Intent =
                Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // Sends the downloaded uri as a JPEG stream together with a fixed text
                    // caption.
                    putExtra(Intent.EXTRA_TEXT, "@SampleStudio #SampleStudio")
                    type = "image/jpg"
                }
            withContext(Dispatchers.Main) {
                // Unlike a download, a successful share posts no user message.
                context.startActivity(sendIntent)
            }
        }.onFailure { throwable ->
            eventLogger.reportError(throwable, "ShareManager.sharePrediction")
            withContext(Dispatchers.Main) {
                context.displayToastDownloadFailure()
            }
        }
    }
}
