/*
 * Packs many single-argument functions into one class, where the constructor's kind picks the
 * branch run on each call. Each branch casts its argument to the type it expects, so a wrong type
 * throws ClassCastException. It then returns a derived value, a constant, null or Unit. Several
 * branches read fields of a UiState's pending prediction request.
 */
package app.lambda

import android.content.Context
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import app.chat.ViewModelHandle
import app.image.ImageResult
import app.platform.ContextUtils
import app.screen.ScreenEvent
import app.semantics.SemanticsScope
import app.text.TextFieldValue
import app.ui.compose.UiEvent
import app.ui.compose.UiState
import app.ui.compose.toPromptSize
import app.ui2.ErrorReporter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvorix.alledor.domain.model.ChatSession
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.model.UserPreferences
import com.telvorix.alledor.domain.model.UserProfile

/**
 * kind is fixed at construction, so an instance always runs the same branch. Values outside 0 to
 * 27 fall to the last branch, which returns the UiState's addPredictionState.
 */
class MultiLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val change = p1 as PointerInputChange
                // True for any pointer type except a mouse, so mouse input is filtered out.
                change.type != PointerType.Mouse
            }
            1 -> {
                p1 as Int
                null
            }
            2 -> {
                val list = p1 as List<*>
                // Expects a list whose first two elements are Ints, e.g. listOf(3, 7) builds
                // ViewModelHandle(3, 7); a shorter list throws IndexOutOfBoundsException.
                ViewModelHandle(list[0] as Int, list[1] as Int)
            }
            3 -> p1 as ImageResult
            4 -> {
                p1 as SemanticsScope
                Unit
            }
            5 -> {
                p1 as TextFieldValue
                Unit
            }
            6 -> {
                val list = p1 as List<*>
                // The second element picks the orientation, with true meaning vertical, and the
                // first is a Float. For example, listOf(4f, false) gives a horizontal
                // ErrorReporter with 4f.
                val orientation = if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
                ErrorReporter(orientation, list[0] as Float)
            }
            7 -> (p1 as UiState).toPromptSize()
            8 -> (p1 as UiState).addPredictionState.request.prompt
            9 -> (p1 as UiState).addPredictionState.request.settings.seed
            10 -> (p1 as UiState).addPredictionState.request.settings.width
            11 -> (p1 as UiState).addPredictionState.request.settings.height
            12 -> (p1 as UiState).addPredictionState.request.negativePrompt
            13 -> (p1 as UiState).addPredictionState.request.settings.steps
            14 -> (p1 as UiState).addPredictionState.request.settings.model
            15 -> (p1 as UiState).addPredictionState.request.settings.style
            16 -> {
                p1 as Throwable
                Unit
            }
            17 -> (p1 as PredictionListing).prediction.publicUrl
            18 -> (p1 as ChatSession).sessionId
            19 -> {
                p1 as CorruptionException
                // Maps a corruption exception to empty preferences, discarding the error.
                emptyPreferences()
            }
            20 -> {
                val installationId = p1 as String
                // Attaches the installation id to later crash reports under the key
                // installation_id.
                FirebaseCrashlytics.getInstance().setCustomKey("installation_id", installationId)
                Unit
            }
            21 -> {
                p1 as ScreenEvent
                Unit
            }
            22 -> (p1 as User).id
            23 -> (p1 as UserProfile).id
            24 -> {
                p1 as UiEvent
                Unit
            }
            25 -> (p1 as UserPreferences).lastPredictionId
            26 -> {
                p1 as Context
                // Ignores the context and always returns 1.0f.
                1.0f
            }
            27 -> ContextUtils.resolve(p1 as Context)
            else -> (p1 as UiState).addPredictionState
        }
    }
}
