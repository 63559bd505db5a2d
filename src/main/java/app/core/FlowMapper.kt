/*
 * Transforms or filters the values of a coroutine flow before passing them to a wrapped downstream
 * FlowCollector. The constructor fixes one numeric kind, so every emit on an instance applies the
 * same rule. That rule casts the value to the type it expects, then does one of three things:
 * forwards it when a condition holds, emits a field or wrapper taken from it, or drops it. A value
 * of the wrong type makes the cast throw ClassCastException before anything is emitted, except in
 * the branches that test with `is`.
 */
package app.core

import com.google.firebase.auth.FirebaseAuth
import com.telvorix.alledor.domain.model.AuthStatus
import com.telvorix.alledor.domain.model.ChatMessage
import com.telvorix.alledor.domain.model.ChatMessageIncoming
import com.telvorix.alledor.domain.model.ChatSession
import com.telvorix.alledor.domain.model.MessageRelay
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.Tool
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.model.UserPreferences
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.domain.use_case.FirebaseDatasource
import com.telvorix.alledor.domain.use_case.MessageRelayConnectionStatus
import app.ui.compose.LandingPage
import app.ui.compose.ScreenRoute
import app.viewmodel.ConnectAction
import kotlinx.coroutines.flow.FlowCollector

// Maps or filters each value according to kind before passing it on to the downstream collector.
internal class FlowMapper(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Fixes kind at 7, the branch that turns a Result of ChatMessageIncoming into a Result of
     * ChatMessage.
     */
    constructor(downstream: FlowCollector<Any?>, creator: ChatMessageCreator) : this(downstream, 7)

    /**
     * Each call emits at most one value, and only while the downstream collector is suspended in
     * its own emit.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> downstream.emit((value as FirebaseDatasource).eventLogger)
            1 -> downstream.emit(AuthRepository(value as FirebaseAuth))
            // Users whose id is empty are dropped, so downstream only sees users with an id.
            2 -> { if ((value as User).id.length > 0) downstream.emit(value) }
            3 -> { if ((value as ChatMessage).text.length > 0) downstream.emit(value) }
            4 -> downstream.emit((value as ChatSession).sessionId)
            5 -> { if ((value as PredictionListing).prediction.publicUrl.length > 0) downstream.emit(value) }
            6 -> downstream.emit(ChatMessageCreator(value as FirebaseDatasource))
            7 -> {
                val res = value as Result<ChatMessageIncoming>
                // A failure keeps its own exception, or falls back to a generic "Unknown error"
                // exception, so downstream always gets a Result typed as ChatMessage.
                val mapped = if (res.isFailure) Result.failure<ChatMessage>(res.exceptionOrNull() ?: Exception("Unknown error"))
                else {
                    // Cannot throw here, because failures were handled in the branch above.
                    val message = res.getOrThrow()
                    // The tool comes from action.type: "set_prompt" with data["prompt"] = "sunset"
                    // yields Tool.Prompt("sunset"). A missing key yields an empty string, and an
                    // unrecognized type yields Tool.None.
                    Result.success(ChatMessage(
                        id = message.id,
                        responseId = message.responseId,
                        source = message.source,
                        text = message.text,
                        action = message.action,
                        tool = when (message.action.type) {
                            "select_style" -> Tool.Style(message.action.data["styleId"] as String? ?: "")
                            "set_prompt" -> Tool.Prompt(message.action.data["prompt"] as String? ?: "")
                            "set_negative_prompt" -> Tool.NegativePrompt(message.action.data["negativePrompt"] as String? ?: "")
                            else -> Tool.None
                        }
                    ))
                }
                downstream.emit(mapped)
            }
            8 -> downstream.emit((value as User).token)
            9 -> { if ((value as UserProfile).id.length > 0) downstream.emit(value) }
            10 -> { if ((value as User).id.length > 0) downstream.emit(value) }
            11 -> { if ((value as UserProfile).id.length > 0) downstream.emit(value) }
            12 -> downstream.emit((value as UserPreferences).birthday)
            13 -> downstream.emit((value as UserPreferences).nsfwFilter)
            // Both parts must be non-empty: ("a", "b") passes, and ("a", "") is dropped.
            14 -> { val p = value as Pair<CharSequence, CharSequence>; if (p.first.length > 0 && p.second.length > 0) downstream.emit(value) }
            15 -> { if ((value as UserPreferences).loaded) downstream.emit(value) }
            16 -> { if ((value as AuthStatus).state is AuthStatus.State.Failed) downstream.emit(value) }
            17 -> { if ((value as ScreenRoute) is LandingPage) downstream.emit(value) }
            // toInt truncates, so 0.7 becomes 0 and is dropped, while 1.2 passes unchanged.
            18 -> { if ((value as Number).toInt() != 0) downstream.emit(value) }
            19 -> downstream.emit((value as UserProfile).userStats.totalPredictions)
            20 -> { if ((value as String).length > 0) downstream.emit(value) }
            21 -> downstream.emit((value as AuthStatus).user.id)
            22 -> { if ((value as UserPreferences).loaded) downstream.emit(value) }
            23 -> { if ((value as MessageRelayConnectionStatus) is MessageRelayConnectionStatus.Connected) downstream.emit(value) }
            // An `is` test rather than a cast, so statuses of other types are dropped without
            // throwing.
            24 -> { if (value is MessageRelayConnectionStatus.Exception) downstream.emit(value) }
            // A direct cast, so any status other than Exception throws here.
            25 -> downstream.emit((value as MessageRelayConnectionStatus.Exception).exception)
            26 -> { if ((value as MessageRelayConnectionStatus) is MessageRelayConnectionStatus.Connected) downstream.emit(value) }
            // Like kind 24, values of other types are silently skipped.
            27 -> { if (value is ConnectAction) downstream.emit(value) }
            // Every kind not listed above lands in the else branch. That check is case-sensitive:
            // "prediction_done" passes, but "Prediction_done" is dropped.
            28 -> { if ((value as MessageRelayConnectionStatus) is MessageRelayConnectionStatus.Connected) downstream.emit(value) }
            else -> { if ((value as MessageRelay).type.startsWith("prediction", false)) downstream.emit(value) }
        }
    }
}
