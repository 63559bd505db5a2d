package app.lambda

import app.core.ShowUserMessage
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.model.AIEditAction
import com.telvorix.alledor.domain.model.MessageAction
import com.telvorix.alledor.domain.model.PaywallPlacementLocation
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.UserMessage
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.domain.use_case.FirebaseDatasource
import java.util.Calendar
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import okhttp3.tls.internal.der.BasicDerAdapter
import okhttp3.tls.internal.der.DerWriter
import ui.AppViewModel
import ui.GridItemContent
import ui.GridItemKey
import app.viewmodel.MainViewModel
import ui.PredictionViewState
import ui.RowItemContent
import ui.RowItemKey

/**
 * Function object shared by several lambdas; [caseId] selects which body runs and
 * [first], [second] and [third] hold the captured values.
 */
class LambdaDispatcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseId: Int
) : (Any?) -> Any? {

    constructor(scrollScope: androidx.compose.foundation.gestures.ContentInViewNode, owner: androidx.compose.foundation.gestures.UpdatableAnimationState, rawScrollScope: kotlinx.coroutines.Job, scrollingScope: androidx.compose.foundation.gestures.NestedScrollScope) :
        this(scrollScope, rawScrollScope, scrollingScope, 0)

    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val scrollScope = first as androidx.compose.foundation.gestures.ContentInViewNode
                val rawScrollScope = second as kotlinx.coroutines.Job
                val scrollingScope = third as androidx.compose.foundation.gestures.NestedScrollScope
                val delta = p1 as Float
                // The sign flips when the direction flag is false, so the delta is negated before
                // it goes in and negated again when it comes out. This keeps the comparison below
                // in the caller's direction.
                val sign = if (scrollScope.reverseDirection) 1.0f else -1.0f
                val scrollDelta = sign * delta
                val scrollDeltaUnit = scrollScope.scrollingLogic
                val offset = scrollDeltaUnit.reverseIfNeeded(scrollDeltaUnit.toOffset(scrollDelta))
                val target = scrollingScope.a
                val consumedNormalizedDelta =
                    scrollDeltaUnit.toFloat(scrollDeltaUnit.reverseIfNeeded(target.c(target.k, offset, 1))) * sign
                // If the scroll target took less than the requested delta, the scroll has reached
                // a bound. The animation driving it is then cancelled, because further frames
                // would not move anything.
                if (abs(consumedNormalizedDelta) < abs(delta)) {
                    val message = "Scroll animation cancelled because scroll was not consumed " +
                        "($consumedNormalizedDelta < $delta)"
                    rawScrollScope.cancel(kotlinx.coroutines.CancellationException(message, null))
                }
                return Unit
            }
            1 -> {
                val previousAnimationValue = first as kotlin.jvm.internal.Ref.FloatRef
                val animatable = second as androidx.compose.foundation.gestures.ScrollScope
                val target = third as kotlin.jvm.internal.Ref.FloatRef
                val anim = p1 as androidx.compose.animation.core.AnimationScope<Float, androidx.compose.animation.core.AnimationVector1D>
                // The animation reports absolute values, so the per-frame delta is the difference
                // from the value stored on the previous frame. The stored value must be updated
                // after the delta is applied, or the next frame would apply the same distance
                // twice.
                val delta = (anim.value as Number).toFloat() - previousAnimationValue.element
                val consumed = animatable.scrollBy(delta)
                previousAnimationValue.element = (anim.value as Number).toFloat()
                target.element = (anim.velocity as Number).toFloat()
                val epsilon = 0.5f
                // A gap of more than half a pixel between the requested and consumed distance
                // means the target stopped accepting scroll. The animation is then cancelled.
                if (abs(delta - consumed) > epsilon) anim.cancelAnimation()
                return Unit
            }
            2 -> {
                val recomposeScope = first as androidx.compose.runtime.MutableState<*>
                val updatedSets = second as ArrayList<*>
                p1 as androidx.compose.ui.layout.Placeable.PlacementScope
                // The flag stays set only while both lists are visited and is cleared afterwards.
                // Anything that reads it sees true only during this pass.
                p1.a = true
                for (i in 0 until updatedSets.size) {
                    (updatedSets[i] as androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem).place(p1)
                }
                val derived = third as List<*>
                for (i in 0 until derived.size) {
                    (derived[i] as androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem).place(p1)
                }
                p1.a = false
                // The state is read for its side effect of being recorded as a dependency, and the
                // value itself is discarded.
                recomposeScope.value
                return Unit
            }
            3 -> {
                val controller = first as H4.l
                val node = second as Long
                val bounds = third as Function1<Any?, Any?>
                kotlinx.coroutines.launch(
                    controller.a,
                    kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher,
                    null,
                    H4.p_2(controller, node, bounds, null),
                    2
                )
                return C4.g_2(controller, 1)
            }
            4 -> {
                val size = first as androidx.compose.runtime.MutableState<*>
                val radius = second as androidx.compose.runtime.MutableState<*>
                val center = third as androidx.compose.runtime.MutableState<*>
                p1 as androidx.compose.ui.unit.IntSize
                size.value = androidx.compose.ui.unit.IntSize(p1.packedValue)
                val packedSize = (size.value as androidx.compose.ui.unit.IntSize).packedValue
                // A packed size holds the width in the high 32 bits and the height in the low 32
                // bits. The radius is half the smaller side, so a 200x120 size gives a radius of
                // 60.
                radius.value = min((packedSize shr 32).toInt(), (packedSize and 0xFFFF_FFFF).toInt()) * 0.5f
                center.value = androidx.compose.ui.geometry.Offset(aa.J_2.C((size.value as androidx.compose.ui.unit.IntSize).packedValue))
                return Unit
            }
            5 -> {
                val intrinsicPainter = first as androidx.compose.ui.graphics.ImageBitmap
                val scale = second as androidx.compose.runtime.MutableState<*>
                val offset = third as androidx.compose.runtime.MutableState<*>
                val i = p1 as androidx.compose.ui.unit.IntSize
                val intrinsicSize = kotlin.jvm.internal.k.E(intrinsicPainter)
                val containerSize = i.packedValue
                // Fit the image into the container and center it along the axis with spare room.
                val scaleAndOffset = if ((intrinsicSize shr 32).toInt() * (containerSize and 0xFFFF_FFFF).toInt() >
                    (containerSize shr 32).toInt() * (intrinsicSize and 0xFFFF_FFFF).toInt()
                ) {
                    // Width limits the fit, so the scale is containerWidth / intrinsicWidth and
                    // spare height is split evenly above and below. For a 400x400 container and a
                    // 200x100 image, the scale is 2, the scaled height is 200, and the y offset is
                    // (400 - 200) * 0.5 = 100.
                    val scaleX = (containerSize shr 32).toInt().toFloat() / (intrinsicSize shr 32).toInt()
                    Pair(
                        scaleX,
                        androidx.compose.ui.geometry.Offset(
                            S6.b_2.a(
                                0.0f,
                                ((containerSize and 0xFFFF_FFFF).toInt() -
                                    (intrinsicSize and 0xFFFF_FFFF).toInt() * scaleX) * 0.5f
                            )
                        )
                    )
                } else {
                    // Height limits the fit, so the scale is containerHeight / intrinsicHeight and
                    // spare width is split evenly on the left and right.
                    val scaleY = (containerSize and 0xFFFF_FFFF).toInt().toFloat() /
                        (intrinsicSize and 0xFFFF_FFFF).toInt()
                    Pair(
                        scaleY,
                        androidx.compose.ui.geometry.Offset(
                            S6.b_2.a(
                                ((containerSize shr 32).toInt() -
                                    (intrinsicSize shr 32).toInt() * scaleY) * 0.5f,
                                0.0f
                            )
                        )
                    )
                }
                scale.value = (scaleAndOffset.first as Number).toFloat()
                offset.value = androidx.compose.ui.geometry.Offset((scaleAndOffset.second as androidx.compose.ui.geometry.Offset).packedValue)
                return Unit
            }
            6 -> {
                val painter = first as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                val updateBounds = second as U9.o_2
                val recomposeScope = third as H4.l
                val newSize = p1 as androidx.compose.ui.geometry.Offset
                L0.c_2.e(painter, updateBounds, recomposeScope, A0.b_2.e(newSize.a))
                return Unit
            }
            7 -> {
                val differenceTracker = first as kotlin.jvm.internal.Ref.BooleanRef
                val prevCheckResult = second as androidx.compose.ui.text.AnnotatedString.Range<*>
                val currentCheckResult = third as androidx.compose.ui.text.SpanStyle?
                val current = p1 as androidx.compose.ui.text.AnnotatedString.Range<*>
                val output: androidx.compose.ui.text.AnnotatedString.Range<*>
                // The tracker records whether the previous input equalled the saved result. Only
                // in that case is a matching current value replaced by the stored result, or by a
                // default-filled one when none is stored.
                if (differenceTracker.element) {
                    val p = current.item
                    val c = current.end
                    val t = current.start
                    if (p is androidx.compose.ui.text.SpanStyle && t == prevCheckResult.start && c == prevCheckResult.end) {
                        output = androidx.compose.ui.text.AnnotatedString.Range(
                            currentCheckResult ?: androidx.compose.ui.text.SpanStyle(
                                0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, 65535
                            ),
                            t,
                            c
                        )
                    } else output = current
                } else output = current
                // This is updated after the output is chosen, so the comparison affects the next
                // call rather than this one.
                differenceTracker.element = prevCheckResult == current
                return output
            }
            8 -> {
                val scope = first as V7.i_2
                val function = second as Function1<Any?, Any?>
                val content = third as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                val samples = p1 as List<Nothing>
                val path = content.a as k1.F_2?
                val yPositions = scope.b(samples)
                path?.a(null, yPositions)
                function.invoke(yPositions)
                return Unit
            }
            9 -> {
                val action = first as androidx.compose.foundation.text.KeyCommand
                val textFieldState = second as androidx.compose.foundation.text.TextFieldKeyInput
                val runnerScope = third as kotlin.jvm.internal.Ref.BooleanRef
                val textFieldKey = p1 as androidx.compose.foundation.text.selection.TextFieldPreparedSelection
                // Runs the editing command that matches the key command.
                when (androidx.compose.foundation.text.TextFieldKeyInput.WhenMappings.`$EnumSwitchMapping$0`[action.ordinal]) {
                    1 -> textFieldState.selectionManager.copy(false)
                    2 -> textFieldState.selectionManager.paste()
                    3 -> textFieldState.selectionManager.cut()
                    4 -> {
                        // The pending value is cleared before the caret moves. With empty text
                        // nothing else changes.
                        textFieldKey.e.a = null
                        if (textFieldKey.g.b.isNotEmpty()) {
                            // A collapsed selection moves one step. Otherwise the caret collapses
                            // to the selection's end or start, depending on the direction check,
                            // without moving further.
                            if (androidx.compose.ui.text.TextRange.collapsed(textFieldKey.selection)) {
                                textFieldKey.o()
                            } else if (textFieldKey.j()) {
                                val end = androidx.compose.ui.text.TextRange.min(textFieldKey.selection)
                                textFieldKey.setSelection(end, end)
                            } else {
                                val start = androidx.compose.ui.text.TextRange.max(textFieldKey.selection)
                                textFieldKey.setSelection(start, start)
                            }
                        }
                    }
                    5 -> {
                        textFieldKey.e.a = null
                        if (textFieldKey.g.b.isNotEmpty()) {
                            if (androidx.compose.ui.text.TextRange.collapsed(textFieldKey.selection)) {
                                textFieldKey.t()
                            } else if (textFieldKey.j()) {
                                val start = androidx.compose.ui.text.TextRange.max(textFieldKey.selection)
                                textFieldKey.setSelection(start, start)
                            } else {
                                val end = androidx.compose.ui.text.TextRange.min(textFieldKey.selection)
                                textFieldKey.setSelection(end, end)
                            }
                        }
                    }
                    6 -> textFieldKey.p()
                    7 -> textFieldKey.u()
                    8 -> textFieldKey.s()
                    9 -> textFieldKey.q()
                    10 -> textFieldKey.B()
                    11 -> textFieldKey.m()
                    12 -> textFieldKey.C()
                    13 -> textFieldKey.n()
                    14 -> textFieldKey.A()
                    15 -> textFieldKey.x()
                    16 -> textFieldKey.y()
                    17 -> textFieldKey.z()
                    18 -> textFieldKey.w()
                    19 -> textFieldKey.v()
                    20 -> textFieldKey.a(A.f_2(18))?.let { textFieldState.a(it) }
                    21 -> textFieldKey.a(A.f_2(19))?.let { textFieldState.a(it) }
                    22 -> textFieldKey.a(A.f_2(20))?.let { textFieldState.a(it) }
                    23 -> textFieldKey.a(A.f_2(21))?.let { textFieldState.a(it) }
                    24 -> textFieldKey.a(A.f_2(22))?.let { textFieldState.a(it) }
                    25 -> textFieldKey.a(A.f_2(23))?.let { textFieldState.a(it) }
                    26 -> {
                        // Enter or Tab inserts a character only in a multi-line field. In a
                        // single-line field, Enter runs the IME action and Tab reports itself as
                        // not handled.
                        if (!textFieldState.e) {
                            textFieldState.a(kotlin.collections.listOf(androidx.compose.ui.text.input.CommitTextCommand("\n", 1)))
                        } else {
                            val x = textFieldState.a.x
                            runnerScope.element = x.b.r.b(textFieldState.l)
                        }
                    }
                    27 -> {
                        if (!textFieldState.e) {
                            textFieldState.a(kotlin.collections.listOf(androidx.compose.ui.text.input.CommitTextCommand("\t", 1)))
                        } else {
                            runnerScope.element = false
                        }
                    }
                    28 -> {
                        textFieldKey.e.a = null
                        val textFieldBuffer = textFieldKey.g
                        if (textFieldBuffer.b.isNotEmpty()) {
                            textFieldKey.E(0, textFieldBuffer.b.length)
                        }
                    }
                    29 -> { textFieldKey.o(); textFieldKey.D() }
                    30 -> { textFieldKey.t(); textFieldKey.D() }
                    31 -> { textFieldKey.p(); textFieldKey.D() }
                    32 -> { textFieldKey.u(); textFieldKey.D() }
                    33 -> { textFieldKey.s(); textFieldKey.D() }
                    34 -> { textFieldKey.q(); textFieldKey.D() }
                    35 -> { textFieldKey.A(); textFieldKey.D() }
                    36 -> { textFieldKey.x(); textFieldKey.D() }
                    37 -> { textFieldKey.y(); textFieldKey.D() }
                    38 -> { textFieldKey.z(); textFieldKey.D() }
                    39 -> { textFieldKey.B(); textFieldKey.D() }
                    40 -> { textFieldKey.m(); textFieldKey.D() }
                    41 -> { textFieldKey.C(); textFieldKey.D() }
                    42 -> { textFieldKey.n(); textFieldKey.D() }
                    43 -> { textFieldKey.w(); textFieldKey.D() }
                    44 -> { textFieldKey.v(); textFieldKey.D() }
                    45 -> {
                        textFieldKey.e.a = null
                        if (textFieldKey.g.b.isNotEmpty()) {
                            // The low 32 bits of the packed selection are its end, so the
                            // selection collapses to that point.
                            val i = (textFieldKey.f and 0xFFFF_FFFF).toInt()
                            textFieldKey.E(i, i)
                        }
                    }
                    46 -> {
                        // Undo: record the current value, then step back one entry.
                        textFieldState.h?.a(textFieldKey.i())
                        val msg = textFieldState.h
                        if (msg != null) {
                            val undoItem = msg.a
                            val next = undoItem?.next as androidx.compose.foundation.text.UndoManager.Entry?
                            val swapResult: androidx.compose.ui.text.input.TextFieldValue? = if (undoItem != null && next != null) {
                                msg.a = next
                                msg.storedCharacters -= (undoItem.value as androidx.compose.ui.text.input.TextFieldValue).annotatedString.text.length
                                val redoItem = androidx.compose.foundation.text.UndoManager.Entry(msg.redoStack, undoItem.value as androidx.compose.ui.text.input.TextFieldValue)
                                msg.b = redoItem
                                next.value as androidx.compose.ui.text.input.TextFieldValue
                            } else null
                            if (swapResult != null) textFieldState.k.invoke(swapResult)
                        }
                    }
                    47 -> {
                        // Redo: move the newest redo entry back onto the undo stack.
                        val msg = textFieldState.h
                        if (msg != null) {
                            val redoItem = msg.b
                            // Redo pushes the newest redo entry back onto the undo stack and adds
                            // its length back to the running size, mirroring undo.
                            val swapResult: androidx.compose.ui.text.input.TextFieldValue? = if (redoItem != null) {
                                msg.redoStack = redoItem.next as androidx.compose.foundation.text.UndoManager.Entry?
                                val undoChange = redoItem.value as androidx.compose.ui.text.input.TextFieldValue
                                val undoItem = androidx.compose.foundation.text.UndoManager.Entry(msg.undoStack, undoChange)
                                msg.a = undoItem
                                msg.c = undoChange.a.b.length + msg.c
                                redoItem.value as androidx.compose.ui.text.input.TextFieldValue
                            } else null
                            if (swapResult != null) textFieldState.k.invoke(swapResult)
                        }
                    }
                    // These commands are handled elsewhere and do nothing here.
                    48, 49 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            10 -> {
                val intentsList = first as androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
                val context = second as Context?
                val iconHelper = third as androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
                val composeIntentResult = p1 as androidx.compose.foundation.contextmenu.ContextMenuScope
                val intents = intentsList.a()
                for (i in 0 until intents.size) {
                    val item = intents[i] as androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent
                    if (item is androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem) {
                        val label = T.n_2(item, 0)
                        val icon = if (item.c == 0) {
                            null
                        } else {
                            androidx.compose.runtime.internal.ComposableLambdaImpl(-1930700965, E.w0_2(item, 1), true)
                        }
                        androidx.compose.foundation.contextmenu.ContextMenuScope.item(composeIntentResult, label, icon, H.p_2(10, item, iconHelper), 6)
                    } else if (item is androidx.compose.foundation.text.contextmenu.data.TextContextMenuTextClassificationItem) {
                        // Text-classification actions are only offered from API 28 on and need a
                        // context. A negative action index means the classification itself is
                        // shown instead of one of its actions.
                        if (Build.VERSION.SDK_INT >= 28) {
                            if (context != null) {
                                val actionIndex = item.c
                                val tc = item.b
                                if (actionIndex < 0) {
                                    val label = T.n_2(tc, 1)
                                    val drawable = tc.icon
                                    val icon = if (drawable != null) {
                                        androidx.compose.runtime.internal.ComposableLambdaImpl(-1123224187, E.w0_2(drawable, 2), true)
                                    } else {
                                        null
                                    }
                                    androidx.compose.foundation.contextmenu.ContextMenuScope.item(composeIntentResult, label, icon, H.p_2(11, context, tc), 6)
                                } else {
                                    val remoteAction = tc.actions[actionIndex]
                                    val isPrimary = actionIndex == 0
                                    val label = T.n_2(remoteAction, 2)
                                    // The first action always gets an icon. Later actions get one
                                    // only if they ask for it.
                                    val icon = if (!isPrimary && !remoteAction.shouldShowIcon()) {
                                        null
                                    } else {
                                        androidx.compose.runtime.internal.ComposableLambdaImpl(-1261173016, E.w0_2(remoteAction, 3), true)
                                    }
                                    androidx.compose.foundation.contextmenu.ContextMenuScope.item(composeIntentResult, label, icon, A.r0_2(remoteAction, 13), 6)
                                }
                            }
                        }
                    } else if (item is androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator) {
                        composeIntentResult.a.add(z.b_2.a)
                    }
                }
                return Unit
            }
            11 -> {
                val affectedTextFieldScopeState = first as androidx.compose.foundation.text.selection.MouseSelectionObserver
                val textFieldScope = second as androidx.compose.foundation.text.selection.SelectionAdjustment
                val foundTextField = third as kotlin.jvm.internal.Ref.BooleanRef
                p1 as androidx.compose.ui.input.pointer.PointerInputChange
                if (affectedTextFieldScopeState.onDrag(p1.c, textFieldScope)) {
                    p1.consume()
                    foundTextField.element = true
                }
                return Unit
            }
            12 -> {
                val textFieldState = first as androidx.compose.foundation.text.selection.TextFieldSelectionManager
                val editCommandState = second as kotlinx.coroutines.CoroutineScope
                val context = third as Context
                val currentFocus = p1 as androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
                currentFocus.a()

                val cutLabel = androidx.compose.foundation.text.TextContextMenuItems.Cut
                // Cut needs a non-collapsed selection, an editable field, and a non-password
                // transformation. Copy drops only the editable requirement.
                val canCut = !androidx.compose.ui.text.TextRange.collapsed(textFieldState.value.selection) && textFieldState.editable &&
                    textFieldState.visualTransformation !is androidx.compose.ui.text.input.PasswordVisualTransformation
                val cutCommand = H.p_2(editCommandState, Z.N0_2(textFieldState, null))
                val cutResources = context.resources
                val cutClick = Z.o0_2(cutCommand, null, 1)
                if (canCut) {
                    androidx.compose.foundation.text.contextmenu.builder.item(currentFocus, cutLabel.b(), cutLabel.c(cutResources), cutLabel.a(), cutClick)
                }

                val copyLabel = androidx.compose.foundation.text.TextContextMenuItems.Copy
                val canCopy = !androidx.compose.ui.text.TextRange.collapsed(textFieldState.value.selection) && textFieldState.visualTransformation !is androidx.compose.ui.text.input.PasswordVisualTransformation
                val copyCommand = H.p_2(editCommandState, Z.O0_2(textFieldState, null))
                val copyResources = context.resources
                val copyClick = Z.o0_2(copyCommand, null, 1)
                if (canCopy) {
                    androidx.compose.foundation.text.contextmenu.builder.item(currentFocus, copyLabel.b(), copyLabel.c(copyResources), copyLabel.a(), copyClick)
                }

                val pasteLabel = androidx.compose.foundation.text.TextContextMenuItems.Paste
                val canPaste = (textFieldState.m.value as Boolean) &&
                    (textFieldState.x.value as androidx.compose.ui.platform.ClipEntry?)?.let { androidx.compose.foundation.internal.ClipboardUtils.hasText(it) } == true
                val pasteCommand = H.p_2(editCommandState, Z.P0_2(textFieldState, null))
                val pasteResources = context.resources
                val pasteClick = Z.o0_2(pasteCommand, null, 1)
                if (canPaste) {
                    androidx.compose.foundation.text.contextmenu.builder.item(currentFocus, pasteLabel.b(), pasteLabel.c(pasteResources), pasteLabel.a(), pasteClick)
                }

                val selectAllLabel = androidx.compose.foundation.text.TextContextMenuItems.SelectAll
                // Select all is offered unless the selection already spans the whole text length.
                val canSelectAll = androidx.compose.ui.text.TextRange.length(textFieldState.value.selection) != textFieldState.value.annotatedString.text.length
                val description = Z.M0_2(textFieldState, 0)
                val label2 = Z.M0_2(textFieldState, 1)
                val selectAllResources = context.resources
                val selectAllClick = Z.o0_2(label2, description, 1)
                if (canSelectAll) {
                    androidx.compose.foundation.text.contextmenu.builder.item(
                        currentFocus,
                        selectAllLabel.b(),
                        selectAllLabel.c(selectAllResources),
                        selectAllLabel.a(),
                        selectAllClick
                    )
                }

                // Autofill is offered from API 26 on, only in an editable field with a collapsed
                // selection.
                if (Build.VERSION.SDK_INT >= 26) {
                    val autofillLabel = androidx.compose.foundation.text.TextContextMenuItems.Autofill
                    val canAutofill = textFieldState.editable && androidx.compose.ui.text.TextRange.collapsed(textFieldState.value.selection)
                    val autofillCommand = Z.M0_2(textFieldState, 2)
                    val autofillResources = context.resources
                    val autofillClick = Z.o0_2(autofillCommand, null, 1)
                    if (canAutofill) {
                        androidx.compose.foundation.text.contextmenu.builder.item(
                            currentFocus,
                            autofillLabel.b(),
                            autofillLabel.c(autofillResources),
                            autofillLabel.a(),
                            autofillClick
                        )
                    }
                }
                currentFocus.a()
                return Unit
            }
            13 -> {
                val contentCaptureStateChange = first as kotlin.jvm.internal.Ref.BooleanRef
                val contentCaptureSession = second as androidx.compose.ui.autofill.Autofill?
                val node = third as androidx.compose.ui.autofill.AutofillNode
                val nodeId = node.d
                val focusState = p1 as androidx.compose.ui.focus.FocusState
                // A view-entered event is reported only when the node is tracked and focus was
                // gained. Any other focus change reports a view exit, provided a session exists.
                if (contentCaptureStateChange.element && (focusState as androidx.compose.ui.focus.FocusStateImpl).b()) {
                    if (contentCaptureSession != null) {
                        val session = contentCaptureSession as androidx.compose.ui.autofill.AndroidAutofill
                        val contentCaptureSessionBounds = node.b
                            ?: throw IllegalStateException("requestAutofill called before onChildPositioned()")
                        val left = Math.round(contentCaptureSessionBounds.a)
                        val top = Math.round(contentCaptureSessionBounds.b)
                        val right = Math.round(contentCaptureSessionBounds.c)
                        val bottom = Math.round(contentCaptureSessionBounds.d)
                        session.c.notifyViewEntered(session.a, nodeId, Rect(left, top, right, bottom))
                    }
                } else if (contentCaptureSession != null) {
                    val session = contentCaptureSession as androidx.compose.ui.autofill.AndroidAutofill
                    session.c.notifyViewExited(session.a, nodeId)
                }
                return Unit
            }
            14 -> {
                val yearState = first as androidx.compose.runtime.MutableState<*>
                val functionColumn = second as List<*>
                val bounds = third as Function1<Any?, Any?>
                val elementIndex = p1 as Int
                (yearState.value as Calendar).set(1, (functionColumn[elementIndex] as Number).toInt())
                bounds.invoke((yearState.value as Calendar).timeInMillis)
                return Unit
            }
            15 -> {
                val actionColumn = first as ArrayList<*>
                val columnChildren = second as Function1<Any?, Any?>
                val columnContent = third as Function1<Any?, Any?>
                val columnScope = p1 as androidx.compose.foundation.lazy.grid.LazyGridScope
                val count = actionColumn.size
                val itemContent = GridItemContent(0, columnChildren, actionColumn, columnContent)
                androidx.compose.foundation.lazy.grid.LazyGridScope.items(columnScope, count, null, androidx.compose.runtime.internal.ComposableLambdaImpl(1043893295, itemContent, true), 14)
                return Unit
            }
            16 -> {
                val veriftRowState = first as kotlinx.collections.immutable.ImmutableList
                val lowercaseState = second as Function1<Any?, Any?>
                val specialCharactersState = third as String
                val textFieldScope = p1 as androidx.compose.foundation.lazy.LazyListScope
                val itemsCount = (veriftRowState as kotlin.collections.AbstractCollection).size
                val key = RowItemKey(0, veriftRowState)
                val content = RowItemContent(veriftRowState, lowercaseState, specialCharactersState)
                textFieldScope.items(itemsCount, null, key, androidx.compose.runtime.internal.ComposableLambdaImpl(802480018, content, true))
                return Unit
            }
            17 -> {
                val onDismissState = first as Function1<Any?, Any?>
                val userProfileState = second as UserProfile
                val reportLogic = third as Function1<Any?, Any?>
                val prediction = p1 as Prediction
                onDismissState.invoke(PredictionAction.RemoveReport(prediction, userProfileState.id))
                // The report is removed first, and the dialog is closed afterwards.
                reportLogic.invoke(false)
                return Unit
            }
            18 -> {
                val navigateToSearchResults = first as Function1<Any?, Any?>
                val text = second as String
                val function = third as Function1<Any?, Any?>
                val event = p1 as Boolean
                // True routes the text to search results, and false passes it to the other
                // handler.
                if (event) {
                    navigateToSearchResults.invoke(text)
                } else {
                    function.invoke(text)
                }
                return Unit
            }
            19 -> {
                val degFrequency = first as androidx.compose.runtime.State<*>
                val scale = second as androidx.compose.runtime.State<*>
                val scaleFactor = third as androidx.compose.runtime.State<*>
                val sizeInfo = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                val lastScale = sizeInfo as androidx.compose.ui.graphics.ReusableGraphicsLayerScope
                // The radius is one fifth of the packed width, which is stored as float bits in
                // the high 32 bits.
                val radius = Float.fromBits((lastScale.p shr 32).toInt()) / 5.0f
                val v = cos(((degFrequency.value as Number).toFloat() * PI / 180).toFloat()) * radius
                val time = radius * sin(((degFrequency.value as Number).toFloat() * PI / 180).toFloat())
                val presetScale = (scale.value as Number).toFloat()
                // Multiplying by zero makes the x position blend only the circular offset,
                // weighted by the factor, with no preset share.
                val scaleRatio = (1f - (scaleFactor.value as Number).toFloat()) * 0.0f
                lastScale.x((scaleFactor.value as Number).toFloat() * v + scaleRatio)
                // The y position blends the circular offset with the preset scale by the factor.
                // For example, a factor of 0.25 takes 25% of the orbit and 75% of the preset.
                val presetShare = (1f - (scaleFactor.value as Number).toFloat()) * presetScale
                lastScale.y((scaleFactor.value as Number).toFloat() * time + presetShare)
                return Unit
            }
            20 -> {
                val viewModel = first as AppViewModel
                val imageUrl = second as String
                val prompt = third as String
                val action = MessageAction.ShowPaywall(PaywallPlacementLocation.PremiumContent)
                val message = UserMessage(id = imageUrl, negativePrompt = prompt, action = action)
                (viewModel as MainViewModel).onAppAction(ShowUserMessage(message))
                return Unit
            }
            21 -> {
                val transitionState = first as androidx.paging.compose.LazyPagingItems<*>
                val navigateToFilteredSearch = second as Function1<Any?, Any?>
                val description = third as String
                val scope = p1 as androidx.compose.foundation.lazy.grid.LazyGridScope
                val itemCount = transitionState.itemCount
                val keyFunction = A2.d_2(7, GridItemKey(25), transitionState)
                val content = GridItemContent(2, navigateToFilteredSearch, transitionState, description)
                androidx.compose.foundation.lazy.grid.LazyGridScope.items(scope, itemCount, keyFunction, androidx.compose.runtime.internal.ComposableLambdaImpl(-1474193043, content, true), 12)
                return Unit
            }
            22 -> {
                val viewModel = first as AppViewModel
                val updatePredictionAction = second as Function1<Any?, Any?>
                val aiEdit = third as PredictionViewState
                val aiAction = p1 as AIEditAction
                (viewModel as MainViewModel).closeViewPrediction()
                updatePredictionAction.invoke(
                    PredictionAction.AIEdit(
                        aiEdit.data.prediction,
                        aiAction
                    )
                )
                return Unit
            }
            23 -> {
                val saveToVaultFailed = first as Function1<Any?, Any?>
                val datasource = second as FirebaseDatasource
                val userId = third as String
                val deferred = p1 as Uri
                return FirebaseDatasource.onUriResult(saveToVaultFailed, datasource, userId, deferred)
            }
            else -> {
                // This is the fallback for any case id not listed above. It writes the third value
                // with the adapter's codec.
                val obj = first as BasicDerAdapter<Any?>
                val writer = second as DerWriter
                obj.codec.encode(writer, third)
                return Unit
            }
        }
    }

    constructor(intrinsicPainter: androidx.compose.ui.graphics.ImageBitmap, scale: androidx.compose.runtime.MutableState<*>, offset: androidx.compose.runtime.MutableState<*>) :
        this(intrinsicPainter, scale, offset, 5)

    constructor(recomposeScope: androidx.compose.runtime.MutableState<*>, updatedSets: ArrayList<*>, derived: List<*>, flag: Boolean) :
        this(recomposeScope, updatedSets, derived, 2)

    constructor(
        previousAnimationValue: kotlin.jvm.internal.Ref.FloatRef,
        animatable: androidx.compose.foundation.gestures.ScrollScope,
        target: kotlin.jvm.internal.Ref.FloatRef,
        spec: androidx.compose.foundation.gestures.DefaultFlingBehavior
    ) : this(previousAnimationValue, animatable, target, 1)

    constructor(painter: kotlin.jvm.internal.Ref.ObjectRef<Any?>, updateBounds: U9.o_2, controller: H4.l) :
        this(painter, updateBounds, controller, 6)
}
