/*
 * Implements several flow collectors in one class, and caseIndex picks the behaviour on each emit.
 * The branches start image-processing jobs for predictions, restart prediction collection when a
 * token arrives, re-run a query, drop repeated keys, drop leading values, fold values into a
 * running result, or set a value from a boolean. The three untyped fields hold different objects
 * per branch and are cast inside emit. Each caller must therefore pass them in the slots that
 * branch casts.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.telvorix.alledor.domain.model.ImageProcessingRequestData
import com.telvorix.alledor.domain.model.MonaiToken
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.WebsocketAction
import com.telvorix.alledor.domain.use_case.isValidUrl
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

class CollectorWithState(val source: Any, val outer: Any, val target: Any, val caseIndex: Int) : FlowCollector<Any?> {

    /**
     * Wires the drop-while branch, with matched in source, downstream in outer and the predicate
     * in target.
     */
    constructor(matched: Ref.BooleanRef, downstream: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) :
            this(matched, downstream, predicate, 4)

    /**
     * The arguments are reordered so the view model lands in source and the job reference in
     * target, as branch 1 expects.
     */
    constructor(previousJob: Ref.ObjectRef<Job?>, owner: LifecycleOwner, viewModel: SubscriptionViewModel) :
            this(viewModel, owner, previousJob, 1)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Any caseIndex outside 0 to 6 falls to the else branch, which requires a Boolean value.
        when (caseIndex) {
        0 -> { value as Prediction
            val source = this.source as SubscriptionViewModel
            val userProfile = source.profileUseCase.profileRepository.userProfile.value
            val scopeProfile = (this.outer as LifecycleOwner).lifecycleScope
            val token = this.target as MonaiToken
            for (controlNet in value.prompt.controlnet) {
                // A control net is processed only if it has an image URL, has no processed URL
                // yet, passes isValidUrl, and has no job recorded for its id. The last check stops
                // a repeated prediction from starting duplicate jobs.
                if (controlNet.image_url.length > 0 && controlNet.processed_image_url.length == 0 &&
                        isValidUrl(controlNet.image_url) &&
                        source.imageProcessingJobs.get(controlNet.id) == null) {
                    val request = WebsocketAction.Send.ImageProcessingRequest(
                            ImageProcessingRequestData(controlNet, userProfile, token, userProfile.id))
                    val websocket = source.websocketViewModel
                    // The websocket send runs in the websocket view model's scope, while the
                    // processing job below is tied to the lifecycle owner's scope.
                    websocket.viewModelScope.launch {
                        websocket.send(request)
                    }
                    val job = scopeProfile.launch {
                        source.processImage(request, controlNet)
                    }
                    // Storing the job under the control net id is what the earlier lookup checks
                    // against.
                    source.imageProcessingJobs.put(controlNet.id, job)
                }
            }
        }
        1 -> { value as MonaiToken
            val source = this.source as SubscriptionViewModel
            val owner = this.outer as LifecycleOwner
            val previousJob = this.target as Ref.ObjectRef<Job?>
            // Cancelling the previous job first leaves one collectPredictions running per owner,
            // so a second token cancels the collection started for the first.
            previousJob.element?.cancel(null)
            previousJob.element = owner.lifecycleScope.launch {
                source.collectPredictions(owner, value)
            }
        }
        2 -> {
            // re-runs the database query and passes its result downstream
            val source = this.source as FlowCollector<Any?>
            // The result comes back either directly or later through the continuation if the query
            // has to suspend.
            val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                R5.g_2.N(continuation, this.target as Function1<*, *>, this.outer as androidx.room.G_2, true, false)
            }
            source.emit(result)
        }
        3 -> {
            // emits only when the selected key differs from the previous one
            val source = this.outer as Ref.ObjectRef<Any?>
            val distinct = this.source as tb.g_2
            val key = distinct.b.invoke(value)
            val previous = source.element
            // An identity match with ub.b_2.b lets the value through without calling the
            // comparator.
            if (previous === ub.b_2.b || !(distinct.c.invoke(previous, key) as Boolean)) {
                source.element = key
                (this.target as FlowCollector<Any?>).emit(value)
            }
        }
        4 -> {
            // drops values until the predicate first fails
            val matched = this.source as Ref.BooleanRef
            val downstream = this.outer as FlowCollector<Any?>
            // After the first failure, later values are forwarded without calling the predicate
            // again. For example, with x < 3 on 1, 2, 5, 1 the output is 5, 1.
            if (matched.element) {
                downstream.emit(value)
            } else if (!(this.target as suspend (Any?) -> Boolean).invoke(value)) {
                matched.element = true
                downstream.emit(value)
            }
        }
        5 -> {
            val source = this.outer as FlowCollector<Any?>
            val consumed = this.source as Ref.IntRef
            // The counter is incremented before the test. With a counter starting at 0, the first
            // value already reaches 1 and takes the tb.u_2.d branch.
            if (++consumed.element >= 1) {
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    tb.u_2.d(source, value, this.target, continuation)
                    // Returning COROUTINE_SUSPENDED makes this emit resume only when tb.u_2.d
                    // resumes the continuation.
                    COROUTINE_SUSPENDED
                }
            } else {
                source.emit(value)
            }
        }
        6 -> {
            // accumulates each value and emits the running result
            val source = this.source as Ref.ObjectRef<Any?>
            // For example, with addition as the operation and 0 as the start, values 1, 2, 3 emit
            // 1, 3, 6.
            val operation = this.outer as suspend (Any?, Any?) -> Any?
            source.element = operation(source.element, value)
            (this.target as FlowCollector<Any?>).emit(source.element)
        }
        else -> { value as Boolean
            val state = this.outer as w.p0_2
            // A false value yields false without calling the stored function. A true value calls
            // it with state.c() and state.d.value.
            val result = if (value) {
                ((this.target as i0.b0_2).value as Function2<Any?, Any?, Boolean>).invoke(state.c(), state.d.value)
            } else {
                false
            }
            ((this.source as i0.q0_2) as i0.r0_2).value = result
        }
        }
    }
}
