/*
 * Wraps one of many small one-argument callbacks in a single function object, with the integer
 * kind fixed at construction choosing which branch runs. Each branch casts the captured payload
 * and the incoming argument to the types it expects, so a kind paired with the wrong payload or
 * argument fails at the first cast. The branches forward drag deltas, format collection and
 * descriptor elements as text, scroll lazy grids, lists and pagers, and collect traversal results.
 * Others turn picked images into prediction updates and update ad, permission, focus and keyboard
 * state. Branches run only for their side effects return Unit, while the rest return a string,
 * key, Boolean, Float, traversal decision or content.
 */
package app.lambda

import android.graphics.drawable.Drawable
import app.ads.AdsReadyState
import app.ads.NativeAdLoader
import app.ads.NoAdsState
import app.alledor.core.ComposableLambda
import app.animation2.AnimationState
import app.check.Preconditions
import app.collections.BaseCollection
import app.collections.BaseMap
import app.core.AuthCoordinator
import app.core.ControlnetImageType
import app.core.ExampleImageTarget
import app.core.ImageManager
import app.core.ImagePayload
import app.core.ImageSelectionDefaults
import app.core.IpAdapterAction
import app.core.MaskImageTarget
import app.core.SignInResult
import app.core.SwitchState
import app.core.UserSignedIn
import app.core.openChannelSettings
import app.draw.DrawScopeContext
import app.editing.EditHandler
import app.focus.FocusController
import app.focus.FocusControllerImpl
import app.geometry.PointerPosition
import app.graphics.CanvasInterop
import app.graphics.LayerScope
import app.graphics.LayerScopeImpl
import app.input.PointerChange
import app.input.PointerChanges
import app.layoututil.Invalidators
import app.layoututil.PrefetchState
import app.layoututil.PrefetchStateNode
import app.lazy.grid.GridItemProvider
import app.lazy.grid.GridMeasureResult
import app.lazy.grid.GridScrollState
import app.lazy.grid.ItemContentLambda
import app.lazy.list.ListMeasureResult
import app.lazy.list.ListScrollState
import app.lazycolumn.LazyItemsScope
import app.motion.AnimatedValue
import app.node.TraversableNode
import app.node.TraversalDecision
import app.pager.PagerScrollHandler
import app.platform.ComposeHostView
import app.platform.SoftwareKeyboard
import app.platform.SoftwareKeyboardImpl
import app.runtime.IntValueHolder
import app.runtime.ScrollState
import app.scope.ScopeHolder
import app.semantics.PropertyReceiver
import app.serial.ElementDescriptor
import app.text.EditCommand
import app.textfield.Handle
import app.textmenu.MenuDataNode
import app.textselect.CursorHandleState
import app.textselect.CursorToolbarController
import app.textselect.HandleAnchor
import app.textselect.HandleInfo
import app.textselect.SelectionKeys
import app.textselect.TextFieldSnapshot
import app.ui.compose.BaseViewModels
import app.ui.compose.EditorState
import app.ui.compose.ListItemGetter2
import app.ui.compose.PermissionAccepted
import app.ui.compose.PermissionBlocked
import app.ui.compose.PermissionDeclined
import app.ui.compose.SealedEventBase
import app.viewmodel.NotificationsAcceptEvent
import app.viewmodel.NotificationsDeclineEvent
import com.telvorix.alledor.MainActivity
import com.telvorix.alledor.domain.logic.PredictionUpdate
import com.telvorix.alledor.domain.logic.PromptUpdate
import com.telvorix.alledor.domain.model.Badges
import com.telvorix.alledor.domain.model.Controlnet
import com.telvorix.alledor.domain.model.NativeAdViewData
import com.telvorix.alledor.domain.model.Prompt
import com.telvorix.alledor.domain.model.UnsplashData
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Runs one of several small callbacks, chosen by [kind], against the captured [payload].
 */
class ActionDispatcher(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Takes kind before payload and discards the third argument, so both constructors build the
     * same dispatcher.
     */
    constructor(kind: Int, payload: Any?, ignored: Any?) : this(payload, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val outer = payload as DragDeltaCallback
            val ds = p1 as PointerChange
            // positionDelta returns both axes packed into a Long with the x float bits in the
            // upper 32 bits, so only the horizontal movement reaches the callback; a delta of
            // (3.5, -2) forwards 3.5.
            outer.invoke(ds, Float.fromBits((PointerChanges.positionDelta(ds, false) shr 32).toInt()))
            // The change is consumed only after the callback has seen it.
            ds.consume()
            Unit
        }
        // Comparing by identity keeps a collection that contains itself from recursing into its
        // own toString; it prints a fixed label instead.
        1 -> if (p1 === (payload as BaseCollection)) "(this Collection)" else p1.toString()
        // Applies the same self-reference guard to both the key and the value of each map entry,
        // then joins them as "key=value".
        2 -> with(payload as BaseMap) {
            val entry = p1 as Map.Entry<*, *>
            val k = entry.key
            val key = if (k === this) "(this Map)" else k
            val v = entry.value
            val value = if (v === this) "(this Map)" else v
            "$key=$value"
        }
        3 -> with(payload as ElementDescriptor) {
            val index = p1 as Int
            // Produces "name: serialName" for the element at the given index, using the child
            // descriptor's serial name.
            elementName(index) + ": " + elementDescriptor(index).serialName()
        }
        4 -> with(payload as GridItemProvider) { keyAt(p1 as Int) }
        // The incoming delta is negated into native direction and the consumed amount is negated
        // back on return. Movement toward an edge the grid cannot scroll past consumes nothing and
        // returns 0.
        5 -> with(payload as GridScrollState) {
            var nativeDelta = -(p1 as Float)
            var offset = 0f
            if ((!(nativeDelta < 0f) || canScrollForward()) && (!(nativeDelta > 0f) || canScrollBackward())) {
                // On entry pendingScroll must hold at most half a pixel left over from earlier
                // steps; anything larger is treated as a broken state.
                if (!(abs(pendingScroll) <= 0.5f)) {
                    Preconditions.failState("entered drag with non-zero pending scroll")
                }
                pendingScroll += nativeDelta

                // Sub-pixel amounts are only accumulated. Once more than half a pixel is pending,
                // the whole amount is rounded to integer steps, for example 2.6 becomes 3.
                if (abs(pendingScroll) > 0.5f) {
                    val pixelDelta = pendingScroll
                    val steps = pixelDelta.roundToInt()
                    // First tries to shift the existing measure result by the rounded steps
                    // without a new measure pass; a null result means that shift could not be
                    // applied.
                    val shifted = (layoutInfoState.value as GridMeasureResult).shiftedBy(steps, !lookaheadActive)
                    var lastAppliedResult: GridMeasureResult? = null
                    if (shifted != null) {
                        val approach = approachResult
                        // While an approach result exists, it must shift too. If it cannot,
                        // nothing is applied and the code falls through to a full remeasure.
                        if (approach != null) {
                            val approachShifted = approach.shiftedBy(steps, true)
                            if (approachShifted != null) {
                                approachResult = approachShifted
                                lastAppliedResult = shifted
                            }
                        } else {
                            lastAppliedResult = shifted
                        }
                    }
                    if (lastAppliedResult != null) {
                        applyResult(lastAppliedResult, lookaheadActive, true)
                        Invalidators.invalidate(placementInvalidator)
                        // Reports as scrolled the difference between the accumulated amount and
                        // whatever is still pending after the step.
                        notifyScroll(pixelDelta - pendingScroll, lastAppliedResult)
                    } else {
                        // When no cheap shift was possible, a remeasure is requested and the
                        // scroll is reported against the current result.
                        remeasurement?.forceRemeasure()
                        notifyScroll(pixelDelta - pendingScroll, currentResult())
                    }
                }
                // Any remainder larger than half a pixel is deducted from the consumed amount and
                // dropped rather than carried over. With p1 = 10, native -10, and -3 still
                // pending, native becomes -7 and the branch returns 7.
                if (!(abs(pendingScroll) <= 0.5f)) {
                    nativeDelta -= pendingScroll
                    pendingScroll = 0f
                }
                offset = nativeDelta
            }
            -offset
        }
        // Passes the packed position straight to the animation state, with the flag set to true.
        6 -> with(payload as AnimationState) {
            val ds = p1 as PointerPosition
            update(ds.packed, true)
            Unit
        }
        // Collects the prefetch state of each visited node into a list created on the first hit.
        // Skipping the subtree keeps nodes nested under a match from being collected as well.
        7 -> with(payload as Ref.ObjectRef<MutableList<PrefetchState>?>) {
            val node = p1 as TraversableNode
            // The cast assumes only PrefetchStateNode instances are visited; any other node type
            // throws here.
            val state = (node as PrefetchStateNode).prefetchState
            var states = element
            if (states != null) {
                states.add(state)
            } else {
                states = mutableListOf(state)
            }
            element = states
            TraversalDecision.SkipSubtreeAndContinueTraversal
        }
        // Mirrors the grid branch (kind 5) for lazy lists, with the same half-pixel threshold,
        // rounding, approach check and leftover handling. The fallback reports against the stored
        // list measure result.
        8 -> with(payload as ListScrollState) {
            var offset = -(p1 as Float)
            val measureState = measureResultState
            var lastDelta = 0f
            if ((!(offset < 0f) || canScrollForward()) && (!(offset > 0f) || canScrollBackward())) {
                if (!(abs(pendingScroll) <= 0.5f)) {
                    Preconditions.failState("entered drag with non-zero pending scroll")
                }
                pendingScroll += offset

                if (abs(pendingScroll) > 0.5f) {
                    val pixelDelta = pendingScroll
                    val steps = pixelDelta.roundToInt()
                    val shifted = (measureState.value as ListMeasureResult).shiftedBy(steps, !lookaheadActive)
                    var lastAppliedResult: ListMeasureResult? = null
                    if (shifted != null) {
                        val approach = approachResult
                        if (approach != null) {
                            val approachShifted = approach.shiftedBy(steps, true)
                            if (approachShifted != null) {
                                approachResult = approachShifted
                                lastAppliedResult = shifted
                            }
                        } else {
                            lastAppliedResult = shifted
                        }
                    }
                    if (lastAppliedResult != null) {
                        applyResult(lastAppliedResult, lookaheadActive, true)
                        Invalidators.invalidate(placementInvalidator)
                        notifyScroll(pixelDelta - pendingScroll, lastAppliedResult)
                    } else {
                        remeasurement?.forceRemeasure()
                        notifyScroll(pixelDelta - pendingScroll, measureState.value as ListMeasureResult)
                    }
                }
                if (!(abs(pendingScroll) <= 0.5f)) {
                    offset -= pendingScroll
                    pendingScroll = 0f
                }
                lastDelta = offset
            }
            -lastDelta
        }
        9 -> with(payload as PagerScrollHandler) {
            val offset = p1 as Float
            val tracker = state
            // Converts a pixel offset into whole pages. With an offset of 250 and a stride of 100
            // the ratio is 2.5, which roundToInt makes 3. A zero stride gives 0 steps instead of
            // dividing by zero.
            val steps = (if (tracker.pageStride() != 0) offset / tracker.pageStride() else 0f).roundToInt()
            // The target page is clamped before it is written, so large offsets cannot move past
            // the pager's valid page range.
            val updated = tracker.clampPage(tracker.currentPage() + steps)
            tracker.currentPageState.setIntValue(updated)
            Unit
        }
        10 -> with(payload as CursorHandleState) {
            val properties = p1 as PropertyReceiver
            // Publishes cursor handle info, middle-anchored and with the flag true, at the state's
            // current position into the semantics receiver.
            properties.set(SelectionKeys.handleInfo, HandleInfo(Handle.Cursor, position(), HandleAnchor.Middle, true))
            Unit
        }
        11 -> with(payload as CursorToolbarController) {
            dismiss()
            Unit
        }
        12 -> with(payload as Drawable) {
            val ds = p1 as DrawScopeContext
            val canvas = ds.drawContext().canvas()
            // The draw size packs width in the upper 32 bits and height in the lower 32 bits as
            // float bits. The drawable is sized to the whole area, with fractions truncated, so
            // 100.7 becomes 100.
            setBounds(
                0,
                0,
                Float.fromBits((ds.size() shr 32).toInt()).toInt(),
                Float.fromBits((ds.size() and 0xffffffffL).toInt()).toInt()
            )
            draw(CanvasInterop.nativeCanvas(canvas))
            Unit
        }
        // Runs the supplied block with this holder as its argument; whatever the block returns is
        // discarded.
        13 -> with(payload as ScopeHolder) {
            (p1 as (ScopeHolder) -> Any?).invoke(this)
            Unit
        }
        14 -> with(payload as ActionDispatcher) {
            val tag = p1 as TraversableNode
            // Traversal under this key may only reach menu data nodes; any other node type aborts
            // with an exception.
            if (tag !is MenuDataNode) throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
            // Forwards the node's menu data to the wrapped dispatcher and returns true.
            invoke(tag.menuData)
            true
        }
        15 -> with(payload as AuthCoordinator) {
            appActionViewModel.dispatch(UserSignedIn(p1 as SignInResult))
            Unit
        }
        // Turns one picked image into prediction updates. The image target chooses which prompt
        // field receives the URI as a string. An avatar switch (SwitchState) instead updates the
        // profile and adds no prompt update.
        16 -> with(payload as ImageManager) {
            val imagePayload = p1 as ImagePayload
            val uri = imagePayload.uri
            val newUpdates = mutableListOf<PredictionUpdate>()
            val imageType = imagePayload.imageType
            when (imageType) {
                ImageSelectionDefaults -> {
                    newUpdates.add(PredictionUpdate.PromptUpdate(PromptUpdate.InitImage(uri.toString())))
                }
                MaskImageTarget -> {
                    newUpdates.add(PredictionUpdate.PromptUpdate(PromptUpdate.MaskImage(uri.toString())))
                }
                ExampleImageTarget -> {
                    newUpdates.add(PredictionUpdate.PromptUpdate(PromptUpdate.ExampleImage(uri.toString())))
                }
                is ControlnetImageType -> {
                    newUpdates.add(
                        PredictionUpdate.PromptUpdate(
                            PromptUpdate.Controlnet(
                                imageType.preprocessor,
                                uri.toString()
                            )
                        )
                    )
                }
                is IpAdapterAction -> {
                    // The copy keeps the other fields of the existing adapter image and replaces
                    // only its URL.
                    newUpdates.add(
                        PredictionUpdate.PromptUpdate(
                            PromptUpdate.IpAdapter(
                                imageType.ipAdapterImage.copy(
                                    url = uri.toString()
                                )
                            )
                        )
                    )
                }
                is SwitchState -> {
                    profileViewModel.updateAvatar(
                        userId = imageType.userId,
                        url = uri.toString()
                    )
                }
            }

            // An attached Unsplash photo is always recorded. Without one, only a default
            // image-selection pick adds an empty Unsplash entry, and every other target adds none.
            val unsplashPhoto = imagePayload.unsplashPhoto
            when {
                unsplashPhoto != null -> {
                    newUpdates.add(
                        PredictionUpdate.UnsplashImage(
                            UnsplashData(unsplashPhoto)
                        )
                    )
                }
                imageType == ImageSelectionDefaults -> {
                    newUpdates.add(
                        PredictionUpdate.UnsplashImage(
                            UnsplashData()
                        )
                    )
                }
            }
            // The list is sent even when empty, as happens for an avatar switch with no Unsplash
            // photo.
            predictionViewModel.updatePrediction(newUpdates)
            Unit
        }
        17 -> with(payload as MainActivity) {
            // Hands the permission response to the notification view model, passing the activity
            // itself.
            val vm = viewModelProvider.notificationViewModel()
            vm.handlePermissionResponse(this)
            Unit
        }
        18 -> with(payload as NativeAdLoader) {
            val toRemove = p1 as NativeAdViewData
            @Suppress("UNCHECKED_CAST")
            val list = loadedAds as ArrayList<NativeAdViewData>
            val state = adState
            // Removes the first equal entry, if there is one. The ad state is posted either way:
            // NoAdsState when the list is now empty, AdsReadyState otherwise.
            list.remove(toRemove)
            if (list.isEmpty()) {
                state.post(NoAdsState)
            } else {
                state.post(AdsReadyState)
            }
            Unit
        }
        19 -> with(payload as ComposableLambda) {
            (p1 as ComposeHostView).setContent(this)
            Unit
        }
        20 -> with(payload as EditHandler) {
            handle(p1 as EditCommand)
            Unit
        }
        // Returns the Boolean result of comparing the two controlnets' preprocessors.
        21 -> Prompt.matchesSamePreprocessor(payload as Controlnet, p1 as Controlnet)
        22 -> with(payload as Ref.BooleanRef) {
            val textFieldValue = p1 as TextFieldSnapshot
            // Only ever clears the flag: once any snapshot with non-empty text is seen, it stays
            // false for the rest of the checks.
            if (textFieldValue.fieldState.value.annotatedText.text.isNotEmpty()) element = false
            Unit
        }
        23 -> with(payload as BaseViewModels) {
            val state = p1 as SealedEventBase
            // An accepted or declined permission logs the matching event, a blocked one opens the
            // channel settings, and any other event does nothing.
            when (state) {
                is PermissionAccepted -> logEvent(NotificationsAcceptEvent)
                is PermissionDeclined -> logEvent(NotificationsDeclineEvent)
                is PermissionBlocked -> activity.openChannelSettings()
            }
            Unit
        }
        24 -> with(payload as AnimatedValue) {
            val gs = p1 as LayerScope
            // Reads the current animated value as a Float and applies it to the layer scope.
            val value = (currentValue() as Number).toFloat()
            (gs as LayerScopeImpl).applyValue(value)
            Unit
        }
        25 -> with(payload as ScrollState) {
            (this as IntValueHolder).setIntValue(p1 as Int)
            Unit
        }
        26 -> with(payload as EditorState) {
            // Returns the editor's content and ignores the argument.
            content
        }
        27 -> with(payload as SoftwareKeyboard?) {
            // A missing keyboard is skipped; otherwise it is hidden.
            if (this != null) {
                (this as SoftwareKeyboardImpl).hide()
            }
            Unit
        }
        28 -> with(payload as FocusController) {
            (this as FocusControllerImpl).clearFocus(true)
            Unit
        }
        else -> with(payload as Badges) {
            // Every kind other than 0 to 28, negative ones included, lands here. It adds one lazy
            // item per badge, using the badge list for both the item getter and the item content.
            val scope = p1 as LazyItemsScope
            val items = badges
            scope.addItems(items.size, null, ListItemGetter2(3, items), ComposableLambda(802480018, ItemContentLambda(items, 1), true))
            Unit
        }
    }

}
