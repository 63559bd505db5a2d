/*
 * Holds suspend helpers that unpack tuples into multi-argument builders, re-emit the combined home
 * state, emit a fallback session after a datastore error, and transform a value before emitting
 * it. Each helper receives its collaborator as a parameter and keeps no state of its own. The
 * builder helpers return whatever the passed invoker returns.
 */
package app.core

import android.util.Log
import com.telvorix.alledor.domain.model.DeviceInfo
import com.telvorix.alledor.domain.model.InputValidation
import com.telvorix.alledor.domain.model.NSFWFilter
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PromptSuggestions
import com.telvorix.alledor.domain.model.RemoteConfig
import com.telvorix.alledor.domain.model.StyleTemplate
import com.telvorix.alledor.domain.model.SubscriptionStatus
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.model.UserPreferences
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats
import app.viewmodel.Quintuple
import app.ui.compose.AddPredictionViewState
import app.ui.compose.AdvancedOptionsViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal class SessionInitCoroutine {
    /**
     * Spreads both Quintuples in order, q first and then d, into the builder's ten parameters; a
     * null builder throws NullPointerException.
     */
    suspend fun predictionState(
        q: Quintuple<AddPredictionViewState?, lb.b_2?, Prediction?, InputValidation?, DeviceInfo?>,
        d: Quintuple<User?, RemoteConfig?, StyleTemplate?, PromptSuggestions?, AdvancedOptionsViewState?>,
        builder: PredictionStateBuilder?
    ): Any? {
        return builder!!.invoke(q.first, q.second, q.third, q.fourth, q.fifth, d.first, d.second, d.third, d.fourth, d.fifth)
    }

    /**
     * Passes the four TupleData fields and then the three Triple fields to the job, seven
     * arguments in all; a null job throws.
     */
    suspend fun feedInit(
        t: TupleData,
        d: Triple<NSFWFilter?, List<String>?, FollowStats?>,
        job: FeedInitDataJob?
    ): Any? {
        return job!!.invoke(t.first, t.second, t.third, t.fourth, d.first, d.second, d.third)
    }

    /**
     * Passes d's user, map and remote config, then the subscription status, preferences and
     * profile, as six arguments in that order.
     */
    suspend fun uiState(
        d: Triple<User?, Map<*, *>?, RemoteConfig?>,
        profileData: Triple<SubscriptionStatus?, UserPreferences?, UserProfile?>,
        viewModel: UiStateCombiner?
    ): Any? {
        return viewModel!!.invoke(d.first, d.second, d.third, profileData.first, profileData.second, profileData.third)
    }

    suspend fun selected(
        collector: FlowCollector<Any?>,
        value: Triple<Boolean, User?, SubscriptionStatus?>,
        home: HomeViewModel
    ) {
        val isSelected = value.first
        val user = value.second
        val status = value.third
        val flow1 = home.eventLogger.flow
        val flow2 = home.uiStateViewModel.flow
        val flow3 = home.subscriptionStatusViewModel.flow
        // Re-emits the combined home state for the latest selection value
        val combined = combine(flow1, flow2, flow3, HomeStateTransform(home, isSelected, status, user, null))
        // emitAll suspends this collector until the combined flow finishes.
        collector.emitAll(combined)
    }

    suspend fun logFallback(
        collector: FlowCollector<Any?>,
        cause: Throwable,
        holder: m8.e0_2
    ) {
        // Emits a freshly generated session when the datastore could not be read
        val session = holder.b.a(null)
        val fallback = m8.I_2(session, null, null)
        // A null cause.message appears as the word null in the log text; the log is written before
        // the emit, so it appears even if the collector then throws.
        Log.d("FirebaseSessions", "Init session datastore failed with exception message: " + cause.message + ". Emit fallback session " + session.a)
        collector.emit(fallback)
    }

    suspend fun transform(
        collector: FlowCollector<Any?>,
        value: Any?,
        transformer: suspend Any?.() -> Any?
    ) {
        // The transformer runs first and only its result reaches the collector; if the transformer
        // throws, nothing is emitted.
        collector.emit(transformer(value))
    }
}
