package app.lambda

import android.graphics.drawable.Drawable
import app.ads.AdsReadyState
import app.ads.NativeAdLoader
import app.ads.NoAdsState
import androidx.compose.runtime.internal.ComposableLambda
import app.animation2.AnimationState
import androidx.compose.foundation.internal.throwIllegalStateException
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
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
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.editing.EditHandler
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusOwnerImpl
import app.geometry.PointerPosition
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.foundation.lazy.layout.ObservableScopeInvalidator
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode
import androidx.compose.foundation.lazy.grid.LazyGridItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.LazyGridState
import app.lazy.grid.ItemContentLambda
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListScope
import app.motion.AnimatedValue
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import app.pager.PagerScrollHandler
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController
import app.runtime.IntValueHolder
import app.runtime.ScrollState
import app.scope.ScopeHolder
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlinx.serialization.descriptors.SerialDescriptor
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.foundation.text.Handle
import app.textmenu.MenuDataNode
import app.textselect.CursorHandleState
import app.textselect.CursorToolbarController
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import app.textselect.SelectionKeys
import app.textselect.TextFieldSnapshot
import app.ui.compose.BaseViewModels
import app.core.EditorState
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

    constructor(kind: Int, payload: Any?, ignored: Any?) : this(payload, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val outer = payload as DragDeltaCallback
            val ds = p1 as PointerInputChange
            // The upper 32 bits of the packed delta hold the x component as float bits, so only
            // the horizontal movement is passed on.
            outer.invoke(ds, ds.positionChange().x)
            // Consuming after the callback keeps other handlers from acting on the same change.
            ds.consume()
            Unit
        }
        // A collection that contains itself prints a placeholder instead of recursing forever.
        1 -> if (p1 === (payload as AbstractCollection<*>)) "(this Collection)" else p1.toString()
        2 -> with(payload as AbstractMap<*, *>) {
            val entry = p1 as Map.Entry<*, *>
            val k = entry.key
            // Keys or values that are the map itself are replaced with a placeholder to avoid
            // unbounded recursion when printing.
            val key = if (k === this) "(this Map)" else k
            val v = entry.value
            val value = if (v === this) "(this Map)" else v
            "$key=$value"
        }
        3 -> with(payload as SerialDescriptor) {
            val index = p1 as Int
            getElementName(index) + ": " + getElementDescriptor(index).serialName
        }
        4 -> with(payload as LazyGridItemProvider) { keyAt(p1 as Int) }
        5 -> with(payload as LazyGridState) {
            // The incoming delta is negated into layout direction, and the result is negated back,
            // so callers see consumption in their own sign.
            var nativeDelta = -(p1 as Float)
            var offset = 0f
            // A delta toward an edge that cannot scroll further is consumed as zero.
            if ((!(nativeDelta < 0f) || canScrollForward) && (!(nativeDelta > 0f) || canScrollBackward)) {
                // Any leftover above half a pixel from an earlier pass breaks the rule that each
                // drag starts with no pending scroll.
                if (!(abs(pendingScroll) <= 0.5f)) {
                    throwIllegalStateException("entered drag with non-zero pending scroll")
                }
                pendingScroll += nativeDelta

                // Sub-half-pixel amounts stay pending, so tiny deltas accumulate until they round
                // to a whole pixel.
                if (abs(pendingScroll) > 0.5f) {
                    val pixelDelta = pendingScroll
                    val steps = pixelDelta.roundToInt()
                    // Shifting the existing result avoids a full remeasure; a null result means
                    // the shift cannot be applied in place.
                    val shifted = (layoutInfoState.value as LazyGridMeasureResult).copyWithScrollDeltaWithoutRemeasure(steps, !lookaheadActive)
                    var lastAppliedResult: LazyGridMeasureResult? = null
                    // When an approach result exists, both it and the main result must shift,
                    // otherwise neither is applied and a remeasure is forced.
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
                        ObservableScopeInvalidator.invalidateScope(placementInvalidator)
                        // pixelDelta minus what is still pending is the amount actually scrolled
                        // in this pass.
                        notifyScroll(pixelDelta - pendingScroll, lastAppliedResult)
                    } else {
                        remeasurement?.forceRemeasure()
                        notifyScroll(pixelDelta - pendingScroll, currentResult())
                    }
                }
                // Whatever is still pending was not consumed, so it is removed from the reported
                // offset and cleared; for example 10.0 in with 3.0 left pending reports 7.0.
                if (!(abs(pendingScroll) <= 0.5f)) {
                    nativeDelta -= pendingScroll
                    pendingScroll = 0f
                }
                offset = nativeDelta
            }
            -offset
        }
        6 -> with(payload as AnimationState) {
            val ds = p1 as PointerPosition
            update(ds.packed, true)
            Unit
        }
        7 -> with(payload as Ref.ObjectRef<MutableList<LazyLayoutPrefetchState>?>) {
            val node = p1 as TraversableNode
            val state = (node as TraversablePrefetchStateNode).prefetchState
            var states = element
            if (states != null) {
                states.add(state)
            } else {
                states = mutableListOf(state)
            }
            element = states
            TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
        }
        // Mirrors the grid branch for lists: same half-pixel threshold, edge checks and fallback
        // to a forced remeasure.
        8 -> with(payload as LazyListState) {
            var offset = -(p1 as Float)
            val measureState = measureResultState
            var lastDelta = 0f
            if ((!(offset < 0f) || canScrollForward) && (!(offset > 0f) || canScrollBackward)) {
                if (!(abs(pendingScroll) <= 0.5f)) {
                    throwIllegalStateException("entered drag with non-zero pending scroll")
                }
                pendingScroll += offset

                if (abs(pendingScroll) > 0.5f) {
                    val pixelDelta = pendingScroll
                    val steps = pixelDelta.roundToInt()
                    val shifted = (measureState.value as LazyListMeasureResult).copyWithScrollDeltaWithoutRemeasure(steps, !lookaheadActive)
                    var lastAppliedResult: LazyListMeasureResult? = null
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
                        ObservableScopeInvalidator.invalidateScope(placementInvalidator)
                        notifyScroll(pixelDelta - pendingScroll, lastAppliedResult)
                    } else {
                        remeasurement?.forceRemeasure()
                        notifyScroll(pixelDelta - pendingScroll, measureState.value as LazyListMeasureResult)
                    }
                }
                // Unconsumed pending scroll is removed from the returned amount and reset so the
                // next drag passes the entry check.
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
            // A zero page stride would divide by zero, so it maps to no page change; for example
            // offset 250 with stride 100 rounds to 3 pages.
            val steps = (if (tracker.pageStride() != 0) offset / tracker.pageStride() else 0f).roundToInt()
            // The target page is clamped so large flings cannot move past the valid page range.
            val updated = tracker.clampPage(tracker.currentPage() + steps)
            tracker.currentPageState.setIntValue(updated)
            Unit
        }
        10 -> with(payload as CursorHandleState) {
            val properties = p1 as SemanticsPropertyReceiver
            properties.set(SelectionKeys.handleInfo, SelectionHandleInfo(Handle.Cursor, position(), SelectionHandleAnchor.Middle, true))
            Unit
        }
        11 -> with(payload as CursorToolbarController) {
            dismiss()
            Unit
        }
        12 -> with(payload as Drawable) {
            val ds = p1 as DrawScope
            val canvas = ds.drawContext.canvas
            // ds.size packs width in the high 32 bits and height in the low 32 bits as float bits;
            // both are truncated to whole pixels for the bounds.
            setBounds(
                0,
                0,
                Float.fromBits((ds.size.packedValue shr 32).toInt()).toInt(),
                Float.fromBits((ds.size.packedValue and 0xffffffffL).toInt()).toInt()
            )
            draw(canvas.nativeCanvas)
            Unit
        }
        13 -> with(payload as ScopeHolder) {
            (p1 as (ScopeHolder) -> Any?).invoke(this)
            Unit
        }
        14 -> with(payload as ActionDispatcher) {
            val tag = p1 as TraversableNode
            // Only menu data nodes carry menuData, so any other node under this key is an error.
            if (tag !is MenuDataNode) throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
            invoke(tag.menuData)
            // Returning true lets traversal continue past this node.
            true
        }
        15 -> with(payload as AuthCoordinator) {
            appActionViewModel.dispatch(UserSignedIn(p1 as SignInResult))
            Unit
        }
        16 -> with(payload as ImageManager) {
            val imagePayload = p1 as ImagePayload
            val uri = imagePayload.uri
            val newUpdates = mutableListOf<PredictionUpdate>()
            val imageType = imagePayload.imageType
            when (imageType) {
                // Each image target maps to exactly one prompt update; the avatar target updates
                // the profile instead and adds no prompt update.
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

            val unsplashPhoto = imagePayload.unsplashPhoto
            // A chosen photo records its data; a plain image selection without a photo records
            // empty data so earlier attribution is cleared.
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
            // All collected updates go out in one call, even when the list is empty.
            predictionViewModel.updatePrediction(newUpdates)
            Unit
        }
        17 -> with(payload as MainActivity) {
            val vm = viewModelProvider.notificationViewModel()
            vm.handlePermissionResponse(this)
            Unit
        }
        18 -> with(payload as NativeAdLoader) {
            val toRemove = p1 as NativeAdViewData
            @Suppress("UNCHECKED_CAST")
            val list = loadedAds as ArrayList<NativeAdViewData>
            val state = adState
            // The ad state is reposted after every removal so observers learn when the last ad is
            // gone.
            list.remove(toRemove)
            if (list.isEmpty()) {
                state.post(NoAdsState)
            } else {
                state.post(AdsReadyState)
            }
            Unit
        }
        19 -> with(payload as ComposableLambda) {
            (p1 as ComposeView).setContent(this)
            Unit
        }
        20 -> with(payload as EditHandler) {
            handle(p1 as EditCommand)
            Unit
        }
        21 -> Prompt.matchesSamePreprocessor(payload as Controlnet, p1 as Controlnet)
        22 -> with(payload as Ref.BooleanRef) {
            val textFieldValue = p1 as TextFieldSnapshot
            // Any non-empty field text turns the flag off; empty fields leave it unchanged, so the
            // flag stays true only if every visited field is empty.
            if (textFieldValue.fieldState.value.annotatedText.text.isNotEmpty()) element = false
            Unit
        }
        23 -> with(payload as BaseViewModels) {
            val state = p1 as SealedEventBase
            when (state) {
                is PermissionAccepted -> logEvent(NotificationsAcceptEvent)
                is PermissionDeclined -> logEvent(NotificationsDeclineEvent)
                is PermissionBlocked -> activity.openChannelSettings()
            }
            Unit
        }
        24 -> with(payload as AnimatedValue) {
            val gs = p1 as GraphicsLayerScope
            val value = (currentValue() as Number).toFloat()
            (gs as ReusableGraphicsLayerScope).applyValue(value)
            Unit
        }
        25 -> with(payload as ScrollState) {
            (this as IntValueHolder).setIntValue(p1 as Int)
            Unit
        }
        26 -> with(payload as EditorState) {
            content
        }
        27 -> with(payload as SoftwareKeyboardController?) {
            if (this != null) {
                (this as DelegatingSoftwareKeyboardController).hide()
            }
            Unit
        }
        28 -> with(payload as FocusManager) {
            (this as FocusOwnerImpl).clearFocus(true)
            Unit
        }
        else -> with(payload as Badges) {
            val scope = p1 as LazyListScope
            val items = badges
            // The item count comes from the badge list size so each index has a matching badge.
            scope.items(items.size, null, ListItemGetter2(3, items), ComposableLambda(802480018, ItemContentLambda(items, 1), true))
            Unit
        }
    }

}
