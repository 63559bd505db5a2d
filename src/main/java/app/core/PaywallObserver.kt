/*
 * Reacts to lifecycle events in one of two ways, chosen by which public constructor built it. The
 * first launches paywall work on ON_CREATE, and its retry, fetch and filter methods need the view
 * models, tracker and use case that only it supplies. The second starts block on one event,
 * cancels it on another and resumes a waiting continuation on destroy. Paywall loading runs retry,
 * then fetch, then filter, and each level turns failures into an empty list or dropped entries.
 */
package app.core

import kotlinx.coroutines.sync.withLock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.selnodex.models.SelnodexPaywall
import com.telvorix.alledor.domain.use_case.SelnodexUseCase
import app.viewmodel.AnalyticsTracker
import app.viewmodel.AuthViewModel
import app.viewmodel.DeviceViewModel
import app.viewmodel.FirebaseViewModel
import app.viewmodel.AnalyticsTrackerImpl
import app.viewmodel.PaywallViewModel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * Lifecycle observer with two modes: mode 0 starts paywall work once the owner is created,
 * mode 1 runs [block] between [startEvent] and [stopEvent] and resumes [continuation] on destroy.
 */
class PaywallObserver private constructor(
    val mode: Int,
    val paywallViewModel: PaywallViewModel?,
    val authViewModel: AuthViewModel?,
    val remoteConfigViewModel: RemoteConfigViewModel?,
    val serviceManagerViewModel: AdManagerViewModel?,
    val deviceViewModel: DeviceViewModel?,
    val reporter: AnalyticsTracker?,
    val useCase: SelnodexUseCase?,
    val startEvent: Lifecycle.Event?,
    val launchedJob: Ref.ObjectRef<Job?>?,
    val scope: CoroutineScope?,
    val stopEvent: Lifecycle.Event?,
    val continuation: CancellableContinuation<Unit>?,
    val mutex: Mutex?,
    val block: (suspend CoroutineScope.() -> Unit)?
) : LifecycleEventObserver {

    /**
     * Builds the mode-0 instance; the use case is created here from the Firebase view model, and
     * every mode-1 field stays null.
     */
    constructor(
        paywallViewModel: PaywallViewModel,
        authViewModel: AuthViewModel,
        remoteConfigViewModel: RemoteConfigViewModel,
        serviceManagerViewModel: AdManagerViewModel,
        deviceViewModel: DeviceViewModel,
        eventLogger: AnalyticsTrackerImpl,
        firebaseViewModel: FirebaseViewModel
    ) : this(
        mode = 0,
        paywallViewModel = paywallViewModel,
        authViewModel = authViewModel,
        remoteConfigViewModel = remoteConfigViewModel,
        serviceManagerViewModel = serviceManagerViewModel,
        deviceViewModel = deviceViewModel,
        reporter = eventLogger,
        useCase = SelnodexUseCase(firebaseViewModel),
        startEvent = null,
        launchedJob = null,
        scope = null,
        stopEvent = null,
        continuation = null,
        mutex = null,
        block = null
    )

    /**
     * Builds the mode-1 instance; launchedJob is the caller's own reference, so the caller sees
     * whichever job this observer last started.
     */
    constructor(
        startEvent: Lifecycle.Event,
        launchedJob: Ref.ObjectRef<Job?>,
        scope: CoroutineScope,
        stopEvent: Lifecycle.Event,
        continuation: CancellableContinuation<Unit>,
        mutex: Mutex,
        block: suspend CoroutineScope.() -> Unit
    ) : this(
        mode = 1,
        paywallViewModel = null,
        authViewModel = null,
        remoteConfigViewModel = null,
        serviceManagerViewModel = null,
        deviceViewModel = null,
        reporter = null,
        useCase = null,
        startEvent = startEvent,
        launchedJob = launchedJob,
        scope = scope,
        stopEvent = stopEvent,
        continuation = continuation,
        mutex = mutex,
        block = block
    )

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (mode) {
            0 -> if (event == Lifecycle.Event.ON_CREATE) {
                source.lifecycleScope.launch(block = ViewModelLaunchCoroutine2(this, source))
            }

            else -> {
                val jobRef = launchedJob!!
                if (event == startEvent) {
                    // The mutex keeps runs of block from overlapping: a run started on a later
                    // start event waits for the lock until the earlier one finishes or is
                    // cancelled, and coroutineScope holds the lock until every child that block
                    // launches has completed.
                    jobRef.element = scope!!.launch { mutex!!.withLock { kotlinx.coroutines.coroutineScope(block!!) } }
                } else {
                    if (event == stopEvent) {
                        // Clearing the reference after cancelling means a following stop event
                        // finds null and does nothing.
                        jobRef.element?.cancel()
                        jobRef.element = null
                    }
                    // Checked separately from the stop event, so when stopEvent is ON_DESTROY the
                    // job is cancelled first and the continuation resumed after.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        continuation!!.resume(Unit)
                    }
                }
            }
        }
    }

    suspend fun retryLoadPaywalls(placementIds: List<String>): List<*> {
        // Waits 1000, 2000 and 4000 ms after the first, second and third empty result, so a caller
        // that never gets paywalls sits through about 7 s of delay before the error is reported.
        var delayMs = 1000L
        repeat(3) {
            val list = fetchPaywalls(placementIds)
            if (list.isNotEmpty()) return list
            delay(delayMs)
            delayMs *= 2
        }
        reporter!!.reportError(
            Error("Paywalls still empty after 3 attempts"),
            "initializePaywall"
        )
        return emptyList<Any?>()
    }

    suspend fun fetchPaywalls(placementIds: List<String>): List<*> {
        // Any Exception from filtering or holder creation is reported under "getPaywallsOrNull"
        // and turned into an empty list, which the retry loop treats the same as no paywalls.
        return try {
            val validPaywalls = filterValidPaywalls(placementIds)
            useCase!!.createPaywallHolders(validPaywalls, reporter!!)
        } catch (e: Exception) {
            reporter!!.reportError(e, "getPaywallsOrNull")
            emptyList<Any?>()
        }
    }

    /**
     * Looks up every placement concurrently; coroutineScope waits for all of them, and a failed
     * lookup or a null paywall becomes a failed Result instead of cancelling the others.
     */
    suspend fun filterValidPaywalls(placementIds: List<String>): List<SelnodexPaywall> {
        // Each placement yields a Result; failed lookups are dropped
        val results: List<Result<SelnodexPaywall>> =
            coroutineScope { placementIds.map { async { runCatching { fetchPaywall(it).getOrThrow()!! } } }.awaitAll() }
        // Survivors keep the order of the input ids; for example three ids with the second failing
        // give two paywalls.
        return results.filter { it.isSuccess }
            .map { it.getOrThrow() }
    }
}
