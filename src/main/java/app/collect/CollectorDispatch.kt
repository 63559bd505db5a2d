/*
 * Routes values from many different flows through one FlowCollector, where the constructor-fixed
 * caseIndex picks the handling branch and sourceState and ownerState are cast to whatever that
 * branch expects. Interaction branches keep running lists or counters of open press, drag, hover
 * and focus events, then push derived booleans, bit flags or ripples to UI state. Paging branches
 * forward load hints and page events. Domain branches filter messages by type or id, or wrap a
 * datasource into a use case, before re-emitting to a captured downstream collector. Ad branches
 * drive an AdController's statuses, one-time events and analytics. The state objects are cast
 * unchecked, so pairing an index with the wrong state types fails with ClassCastException on the
 * first emission.
 */
package app.collect

import ads.AdStatusClosed
import ads.AdStatusShowing
import ads.InterstitialAdClosedEvent
import ads.InterstitialAdFailedEvent
import ads.InterstitialAdShownEvent
import ads.RewardAdShownEvent
import ads.RewardStatusClosed
import android.os.Build
import android.util.Log
import animation.AnimatedValue
import collection.ObjectArrayList
import com.telvorix.alledor.domain.model.Controlnet
import com.telvorix.alledor.domain.model.ControlnetResult
import com.telvorix.alledor.domain.model.MessageRelay
import com.telvorix.alledor.domain.model.PredictionUpdateMessage
import com.telvorix.alledor.domain.model.WebsocketAction
import com.telvorix.alledor.domain.use_case.FirebaseDatasource
import com.telvorix.alledor.domain.use_case.FollowStatsUseCase
import com.telvorix.alledor.domain.use_case.PredictionLookupUseCase
import common.ObserverTarget
import coroutines.Completable
import feature.AdController
import feature.FollowStatsProvider
import feature.InterstitialAdClosed
import feature.InterstitialAdEvent
import feature.InterstitialAdFailed
import feature.InterstitialAdRequested
import feature.InterstitialAdShown
import feature.LoadInterstitialAdBlock
import feature.PredictionLookupProvider
import geometry.PackedSize
import graphics.ColorValue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import layout.SizeChangeBlock
import material.PressStateNode
import node.DrawInvalidation
import observe.ObservedState
import observe.StateObserver
import pager.PageEventDispatcher
import paging.ApplyPageEventBlock
import paging.LoadDirection
import paging.LoadHint
import paging.PageEvent
import paging.PageEventMapper
import paging.PageEventReceiver
import paging.PageLoader
import reward.AdFailed
import reward.AdFinished
import reward.LoadRewardAdBlock
import reward.RewardAdClosed
import reward.RewardAdEvent
import reward.RewardAdFailed
import reward.RewardAdRequested
import reward.RewardAdShown
import ripple.RippleAlpha
import ripple.RippleHostView
import ripple.RippleNode
import runtime.MutableValue
import ui.InteractionStateHolder
import util.Functions
import java.util.ArrayList

/**
 * Flow collector shared by several call sites: [caseIndex] selects how an emitted value is handled,
 * [sourceState] and [ownerState] are the captured values that handling works on.
 */
class CollectorDispatch(
    val caseIndex: Int,
    val sourceState: Any?,
    val ownerState: Any?,
) : FlowCollector<Any?> {

    /** Emits [SharingCommand.START] once, on the first positive count. */
    suspend fun onSubscriptionCount(value: Int) {
        // Non-positive counts are ignored. The shared BooleanRef lets START go out at most once
        // for the life of that ref, so a later rise from 0 back to 1 emits nothing.
        if (value > 0) {
            val hasPositive = sourceState as Ref.BooleanRef
            if (!hasPositive.element) {
                hasPositive.element = true
                val level2 = ownerState as FlowCollector<Any?>
                level2.emit(SharingCommand.START)
            }
        }
    }

    /**
     * Each branch casts value to the type its caller emits. The else branch takes every index
     * outside 0 to 16.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // A stop or cancel removes the start event it refers to, so the list holds only
                // drags still in progress. A stop whose start is absent leaves the list unchanged.
                val message = value as Interaction
                val notifications = sourceState as ArrayList<Interaction>
                when (message) {
                    is DragStart -> notifications.add(message)
                    is DragStop -> notifications.remove(message.start)
                    is DragCancel -> notifications.remove(message.start)
                }
                // This is recomputed after every interaction, including ones that match no branch.
                // For example, a start and then its stop give true, then false.
                val hasContent = ownerState as MutableValue<Boolean>
                hasContent.value = notifications.isNotEmpty()
            }
            1 -> {
                val event = value as Interaction
                val playback = ownerState as InteractionStateHolder
                // Same pairing rule as case 0: exit, focus loss, release and cancel remove the
                // enter, focus or press event they reference.
                val vcb = sourceState as ObjectArrayList
                when (event) {
                    is HoverEnter, is FocusGained, is Press -> vcb.add(event)
                    is HoverExit -> vcb.remove(event.enter)
                    is FocusLost -> vcb.remove(event.focus)
                    is Release -> vcb.remove(event.press)
                    is PressCancel -> vcb.remove(event.press)
                }
                // Flags are rebuilt from the whole list each time rather than toggled, so removing
                // one entry can't clear a bit that another entry still sets. Hover plus press
                // gives 2 or 4 = 6, and releasing the press leaves 2.
                val content = vcb.content
                val count = vcb.count
                var flags = 0
                for (index in 0 until count) {
                    when (content[index] as Interaction) {
                        is HoverEnter -> flags = flags or 2
                        is FocusGained -> flags = flags or 1
                        is Press -> flags = flags or 4
                    }
                }
                playback.flagsState.setIntValue(flags)
            }
            2 -> {
                // Forwards each hint to the loader along with the direction captured at
                // construction.
                val v = value as LoadHint
                (sourceState as PageLoader).load(ownerState as LoadDirection, v)
            }
            3 -> {
                val pageEvent = value as PageEvent
                // Priority 2 is Log.VERBOSE, so the message appears only when the Paging tag is
                // enabled at verbose level.
                if (Build.ID != null && Log.isLoggable("Paging", 2)) {
                    Log.v("Paging", "Collected $pageEvent", null)
                }
                val accumulated = sourceState as PageEventDispatcher
                val downstream = ownerState as PageEventReceiver
                // The event is applied in the dispatcher's context, and collection suspends until
                // ApplyPageEventBlock finishes, so events from this collection are applied one at
                // a time in arrival order.
                withContext(accumulated.context, ApplyPageEventBlock(pageEvent, accumulated, downstream, null))
            }
            4 -> {
                val out = sourceState as FlowCollector<Any?>
                val pageEvent = value as PageEvent
                val transform = ownerState as PageEventMapper
                // Each page event is transformed and re-emitted one to one, so downstream sees
                // exactly as many events as arrive here.
                val targetEvent = transform.map(pageEvent)
                out.emit(targetEvent)
            }
            5 -> {
                val dataStore = sourceState as FlowCollector<Any?>
                val logger = value as FirebaseDatasource
                // A new use case is built for every emitted datasource, pairing it with the
                // provider's lookup source.
                val store = PredictionLookupUseCase(logger, (ownerState as PredictionLookupProvider).lookupSource)
                dataStore.emit(store)
            }
            6 -> {
                val dataStore = sourceState as FlowCollector<Any?>
                val messageRelay = value as MessageRelay
                val folder = ownerState as WebsocketAction.Send.ImageProcessingRequest
                // Only relays whose type equals the request payload's type pass; all others are
                // dropped without emission.
                if (messageRelay.type == folder.payload.type) {
                    dataStore.emit(messageRelay)
                }
            }
            7 -> {
                val dataStore = sourceState as FlowCollector<Any?>
                val result = value as ControlnetResult
                val controlnet = ownerState as Controlnet
                // Filters results down to the single controlnet id captured at construction.
                if (result.id == controlnet.id) {
                    dataStore.emit(result)
                }
            }
            8 -> {
                val followStatsService = sourceState as FlowCollector<Any?>
                val followStatsUseCase = value as FirebaseDatasource
                // The arguments go follow source first, then datasource, which is the reverse of
                // the order in case 5.
                val followStatsUseCase2 = FollowStatsUseCase((ownerState as FollowStatsProvider).followSource, followStatsUseCase)
                followStatsService.emit(followStatsUseCase2)
            }
            9 -> {
                val event = value as InterstitialAdEvent
                val interstitialAdSession = sourceState as AdController
                val loadInterstitialAdScope = LoadInterstitialAdBlock(ownerState as Completable, null)
                val adStatuses = interstitialAdSession.adStatuses
                val oneTimeEvents = interstitialAdSession.events
                val analytics = interstitialAdSession.analytics
                when (event) {
                    // Only a request invokes the load block; the failed and closed events both
                    // clear currentAd.
                    InterstitialAdRequested -> loadInterstitialAdScope.invoke()
                    is InterstitialAdFailed -> {
                        // Failure clears the held ad, logs the error code, reports an exception
                        // carrying code and message, then offers AdFailed to one-shot listeners.
                        interstitialAdSession.currentAd = null
                        analytics.logEvent(InterstitialAdFailedEvent(event.error.code))
                        val error = event.error
                        analytics.reportError(
                            Exception("AdError: ${error.code} - ${error.message}"),
                            "InterstitialAdController",
                        )
                        oneTimeEvents.offer(AdFailed)
                    }
                    InterstitialAdShown -> {
                        adStatuses.adStatus.update { AdStatusShowing }
                        analytics.logEvent(InterstitialAdShownEvent)
                    }
                    InterstitialAdClosed -> {
                        interstitialAdSession.currentAd = null
                        // Closing resets all ad statuses at once, whereas the reward branch
                        // updates its reward and ad status separately.
                        adStatuses.reset()
                        oneTimeEvents.offer(AdFinished)
                        analytics.logEvent(InterstitialAdClosedEvent)
                    }
                }
            }
            10 -> {
                val assembledImage = sourceState as FlowCollector<Any?>
                val predictionUpdate = value as PredictionUpdateMessage
                val messageId = ownerState as String
                // Only updates for the captured message id are passed on.
                if (predictionUpdate.id == messageId) {
                    assembledImage.emit(predictionUpdate)
                }
            }
            11 -> {
                val event = value as RewardAdEvent
                val rewardAdSession = sourceState as AdController
                val loadRewardAdScope = LoadRewardAdBlock(ownerState as Completable, null)
                val adStatuses = rewardAdSession.adStatuses
                val oneTimeEvents = rewardAdSession.events
                val analytics = rewardAdSession.analytics
                // Same shape as case 9, except that failure reports the error without logging an
                // analytics event, and closing sets the reward status and ad status individually.
                when (event) {
                    RewardAdRequested -> loadRewardAdScope.invoke()
                    is RewardAdFailed -> {
                        rewardAdSession.currentAd = null
                        val error = event.error
                        analytics.reportError(
                            Exception("AdError: ${error.code} - ${error.message}"),
                            "RewardAdController",
                        )
                        oneTimeEvents.offer(AdFailed)
                    }
                    RewardAdShown -> {
                        adStatuses.adStatus.update { AdStatusShowing }
                        analytics.logEvent(RewardAdShownEvent)
                    }
                    RewardAdClosed -> {
                        rewardAdSession.currentAd = null
                        adStatuses.rewardStatus.update { RewardStatusClosed }
                        adStatuses.adStatus.update { AdStatusClosed }
                        oneTimeEvents.offer(AdFinished)
                    }
                }
            }
            12 -> {
                // Animates only when both the current and the new size are specified and their low
                // 32-bit halves, read as floats, differ. Every other case snaps straight to the
                // new value, including the first size arriving while the tracker is still
                // unspecified.
                val layoutSize = (value as PackedSize).packedValue
                val asyncImageConstraintsTracker = sourceState as AnimatedValue
                // 9205357640488583168L is the packed "unspecified" size
                if (((asyncImageConstraintsTracker.currentValue() as PackedSize).packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (layoutSize and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((asyncImageConstraintsTracker.currentValue() as PackedSize).packedValue and 0xffffffffL).toInt()) !=
                    Float.fromBits((layoutSize and 0xffffffffL).toInt())
                ) {
                    // The change is animated on the captured scope, so emit returns without
                    // waiting for the animation to end.
                    val asyncImageConstraints = ownerState as CoroutineScope
                    asyncImageConstraints.launch(block = SizeChangeBlock(asyncImageConstraintsTracker, layoutSize, null))
                } else {
                    asyncImageConstraintsTracker.snapTo(PackedSize(layoutSize))
                }
            }
            13 -> {
                val urlState = sourceState as FlowCollector<Any?>
                val availableModels = value as Set<String>
                // Keeps the entries of the captured array that match any available model ignoring
                // case, in array order, and the set collapses duplicates. For example, array [A,
                // b] with {a, B, c} yields {A, b}.
                val status = buildSet {
                    for (availableModel in ownerState as Array<String>) {
                        for (url in availableModels) {
                            if (availableModel.equals(url, ignoreCase = true)) {
                                add(availableModel)
                            }
                        }
                    }
                }
                // When nothing matches, nothing is emitted, so collectors see no update.
                if (status.isNotEmpty()) {
                    urlState.emit(status)
                }
            }
            14 -> {
                val message = value as Interaction
                val contentId = sourceState as RippleNode
                if (message is Press) {
                    // The ripple container is created on the first press and cached on the node,
                    // so later presses reuse it.
                    var strategy = contentId.container
                    if (strategy == null) {
                        strategy = Functions.createRippleContainer(contentId.owner)
                        contentId.container = strategy
                    }
                    // The host view is stored so that Release and PressCancel can remove the
                    // ripple. If no press came first, the state holds null and removal is skipped.
                    val composing = strategy.hostViewFor(contentId)
                    composing.addRipple(
                        message,
                        contentId.bounded,
                        contentId.rippleSize,
                        contentId.rippleRadius,
                        (contentId.colorState.value as ColorValue).value,
                        (contentId.alphaState.value as RippleAlpha).pressedAlpha,
                        contentId.onInvalidate,
                    )
                    contentId.hostViewState.value = composing
                } else if (message is Release) {
                    (contentId.hostViewState.value as RippleHostView?)?.removeRipple()
                } else if (message is PressCancel) {
                    (contentId.hostViewState.value as RippleHostView?)?.removeRipple()
                } else {
                    // All other interactions go to the state layer, which also receives the
                    // captured scope.
                    contentId.stateLayer.handleInteraction(message, ownerState as CoroutineScope)
                }
            }
            15 -> {
                val value = value as Interaction
                // Counts open presses: two presses give 2, one release leaves 1 and still pressed,
                // and the second release gives 0.
                val consumed = sourceState as Ref.IntRef
                if (value is Press) {
                    consumed.element++
                } else if (value is Release) {
                    consumed.element--
                } else if (value is PressCancel) {
                    consumed.element--
                }
                val active = consumed.element > 0
                val layoutModifierNode = ownerState as PressStateNode
                // Invalidation happens only when pressed actually changes, not on every
                // interaction.
                if (layoutModifierNode.pressed != active) {
                    layoutModifierNode.pressed = active
                    DrawInvalidation.invalidate(layoutModifierNode)
                }
            }
            // Counts may arrive as any Number and are narrowed to Int.
            16 -> onSubscriptionCount((value as Number).toInt())
            else -> {
                // Fallback branch that forwards the changed state and its target to the observer.
                val format = value as ObservedState
                val observer = sourceState as StateObserver
                val name = ownerState as ObserverTarget
                observer.onChanged(name, format)
            }
        }
    }
}
