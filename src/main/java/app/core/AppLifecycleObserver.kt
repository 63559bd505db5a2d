package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.alledor.core.AppEventCollector
import app.viewmodel.AuthViewModel
import app.viewmodel.ChatViewModel
import app.viewmodel.FirebaseViewModel
import app.viewmodel.NoOpAnalytics
import app.viewmodel.PredictionViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The chat manager (ViewModelFactory index 18): once the chat manager may run, every message the
 * chat view model receives is added to the session and sent (AppEventCollector kind 2).
 */
class AppLifecycleObserver(
    val chatViewModel: ChatViewModel,
    val appActionViewModel: AppActionViewModel,
    val predictionViewModel: PredictionViewModel,
    val authViewModel: AuthViewModel,
    val remoteConfigViewModel: RemoteConfigViewModel,
    val serviceManagerViewModel: AdManagerViewModel,
    firebaseViewModel: FirebaseViewModel,
) : LifecycleEventObserver {
    /**
     * The message creator, built once Firestore, Functions and Storage are all available. This
     * observer has no tracker, so the datasource logs nowhere.
     */
    internal val dependencyFlow: Flow<ChatMessageCreator> = firebaseViewModel.datasource(NoOpAnalytics).map { datasource ->
        ChatMessageCreator(datasource)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch {
                serviceManagerViewModel.collectManager(ChatKey.key) {
                    serviceManagerViewModel.setManager(ChatKey.key)
                    launch { loadAssistantResponse() }
                    // The message flow starts from an empty message, which is not sent.
                    chatViewModel.messages.drop(1).collect(AppEventCollector(this@AppLifecycleObserver, 2))
                }
            }
        }
    }

    /**
     * The assistant's answers in the signed-in user's current chat session join that session as
     * they arrive (ChatActionCollector); a new user or session gets a new listener.
     */
    @Suppress("UNCHECKED_CAST")
    internal suspend fun loadAssistantResponse() {
        val creator = dependencyFlow.first()
        val userIds = authViewModel.userAsSignedInUdcFlow.map { it.id }.distinctUntilChanged()
        val sessionIds = chatViewModel.session.map { it.sessionId }.distinctUntilChanged()
        combine(userIds, sessionIds) { userId, sessionId -> userId to sessionId }.collectLatest { (userId, sessionId) ->
            creator.getAssistantResponse(userId, sessionId)
                .collect(FlowMapper(ChatActionCollector(this, creator) as FlowCollector<Any?>, creator))
        }
    }
}
