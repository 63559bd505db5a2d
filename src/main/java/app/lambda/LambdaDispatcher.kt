package app.lambda

import actions.ShowUserMessage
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
import ui.MainViewModel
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

    /**
     * Secondary constructor for the scroll case: it stores scrollScope, rawScrollScope and
     * scrollingScope as first, second and third and selects case 0.
     */
    constructor(scrollScope: A.o_2, owner: A.d2, rawScrollScope: qb.i0_2, scrollingScope: A.u1_2) :
        this(scrollScope, rawScrollScope, scrollingScope, 0)

    /**
     * Each branch casts first, second, third and p1 to the types its body expects, so a dispatcher
     * built with the wrong types or caseId fails with ClassCastException when invoked. Every
     * branch returns Unit except cases 3, 7 and 23, which return a computed value.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            // Applies a scroll delta and cancels the running scroll when less than the full delta
            // was consumed.
            0 -> {
                val scrollScope = first as A.o_2
                val rawScrollScope = second as qb.i0_2
                val scrollingScope = third as A.u1_2
                val delta = p1 as Float
                // The direction flag q flips the delta. For example, with q false, a delta of 10
                // becomes a scrollDelta of -10.
                val sign = if (scrollScope.q) 1.0f else -1.0f
                val scrollDelta = sign * delta
                val scrollDeltaUnit = scrollScope.p
                // The signed delta is converted through the h and e methods of scrollDeltaUnit
                // before it reaches the target, and the consumed amount is converted back through
                // e and g, so both sides are compared in p1's units.
                val offset = scrollDeltaUnit.e(scrollDeltaUnit.h(scrollDelta))
                val target = scrollingScope.a
                // Multiplying by sign again undoes the flip, so the consumed amount and the
                // incoming delta share a direction before their magnitudes are compared.
                val consumedNormalizedDelta =
                    scrollDeltaUnit.g(scrollDeltaUnit.e(target.c(target.k, offset, 1))) * sign
                // Partial consumption cancels the scroll. With a delta of 10 and 4 consumed, |4| <
                // |10|, so rawScrollScope is cancelled with the message below. A full consumption
                // of 10 leaves it running.
                if (abs(consumedNormalizedDelta) < abs(delta)) {
                    val message = "Scroll animation cancelled because scroll was not consumed " +
                        "($consumedNormalizedDelta < $delta)"
                    rawScrollScope.cancel(qb.E_2.a(message, null))
                }
                return Unit
            }
            1 -> {
                // Animation step: it feeds each frame's change to animatable and stops the
                // animation once animatable stops keeping up.
                val previousAnimationValue = first as kotlin.jvm.internal.x_2
                val animatable = second as A.s1_2
                val target = third as kotlin.jvm.internal.x_2
                val anim = p1 as w.k
                // Delta is the animated value minus the value seen on the previous frame. For
                // example, 42 now and 30 before gives 12.
                val delta = (anim.e.value as Number).toFloat() - previousAnimationValue.a
                val consumed = animatable.a(delta)
                // The previous value must be updated after delta is taken. Otherwise the next
                // frame would measure from the wrong base and apply the same movement twice.
                previousAnimationValue.a = (anim.e.value as Number).toFloat()
                // The target is recomputed each frame by passing anim.f to the function held by
                // anim.a, which is cast to w.t0_2.
                target.a = ((anim.a as w.t0_2).b.invoke(anim.f) as Number).toFloat()
                val epsilon = 0.5f
                // A gap over half a unit between requested and consumed ends the animation.
                // Consuming 11 of 12 gives 1 > 0.5, so anim.a() is called. Consuming 11.6 gives
                // 0.4, so the animation continues.
                if (abs(delta - consumed) > epsilon) anim.a()
                return Unit
            }
            2 -> {
                // Runs j(p1) on every entry of both lists while the flag p1.a is held true.
                val recomposeScope = first as i0.b0_2
                val updatedSets = second as ArrayList<*>
                p1 as R0.b0_2
                // p1.a is set before either loop and cleared after both, so every j call sees it
                // as true.
                p1.a = true
                // The updatedSets entries are processed before the derived entries. Either list
                // may be empty, in which case its loop does nothing.
                for (i in 0 until updatedSets.size) {
                    (updatedSets[i] as H.x_2).j(p1)
                }
                val derived = third as List<*>
                for (i in 0 until derived.size) {
                    (derived[i] as H.x_2).j(p1)
                }
                p1.a = false
                recomposeScope.value
                return Unit
            }
            3 -> {
                // Launches work through qb.E_2.A on controller.a, built from controller, node and
                // bounds, and returns a C4.g_2 built from the same controller.
                val controller = first as H4.l
                val node = second as Long
                val bounds = third as U9.k
                qb.E_2.A(
                    controller.a,
                    vb.m_2.a,
                    null,
                    H4.p_2(controller, node, bounds, null),
                    2
                )
                return C4.g_2(controller, 1)
            }
            4 -> {
                // Stores a new size and derives a radius and a center from it in three shared
                // states.
                val size = first as i0.b0_2
                val radius = second as i0.b0_2
                val center = third as i0.b0_2
                p1 as r1.l
                size.value = r1.l(p1.a)
                // The size is read back from the state after it is written, so radius and center
                // use the stored value. Its Long packs one int in the high 32 bits and another in
                // the low 32 bits.
                val packedSize = (size.value as r1.l).a
                // Radius is half the smaller packed dimension. A high half of 200 and a low half
                // of 120 give min(200, 120) * 0.5 = 60.
                radius.value = min((packedSize shr 32).toInt(), (packedSize and 0xFFFF_FFFF).toInt()) * 0.5f
                center.value = A0.b_2(aa.J_2.C((size.value as r1.l).a))
                return Unit
            }
            // Scales an intrinsic size to fit a container and offsets it so it sits centered along
            // the axis with room to spare.
            5 -> {
                val intrinsicPainter = first as B0.I_2
                val scale = second as i0.b0_2
                val offset = third as i0.b0_2
                val i = p1 as r1.l
                // Both intrinsicSize and containerSize pack two ints: one in the high 32 bits and
                // one in the low 32 bits. The comparison below cross-multiplies them to compare
                // aspect ratios without dividing.
                val intrinsicSize = kotlin.jvm.internal.k.E(intrinsicPainter)
                val containerSize = i.a
                // Fit the image into the container and center it along the axis with spare room.
                val scaleAndOffset = if ((intrinsicSize shr 32).toInt() * (containerSize and 0xFFFF_FFFF).toInt() >
                    (containerSize shr 32).toInt() * (intrinsicSize and 0xFFFF_FFFF).toInt()
                ) {
                    // Branch taken when the high dimension is the limiting one. Intrinsic 400x200
                    // in a 300x300 container gives 400*300 = 120000 > 300*200 = 60000, so scaleX =
                    // 300/400 = 0.75 and the low-axis offset is (300 - 200*0.75) * 0.5 = 75.
                    val scaleX = (containerSize shr 32).toInt().toFloat() / (intrinsicSize shr 32).toInt()
                    D9.i_2(
                        scaleX,
                        A0.b_2(
                            S6.b_2.a(
                                0.0f,
                                ((containerSize and 0xFFFF_FFFF).toInt() -
                                    (intrinsicSize and 0xFFFF_FFFF).toInt() * scaleX) * 0.5f
                            )
                        )
                    )
                } else {
                    // Otherwise the low dimension limits the fit, and the spare room goes to the
                    // high axis. Intrinsic 200x400 in 300x300 gives scaleY = 0.75 and a high-axis
                    // offset of 75. An intrinsic low dimension of zero divides by zero here.
                    val scaleY = (containerSize and 0xFFFF_FFFF).toInt().toFloat() /
                        (intrinsicSize and 0xFFFF_FFFF).toInt()
                    D9.i_2(
                        scaleY,
                        A0.b_2(
                            S6.b_2.a(
                                ((containerSize shr 32).toInt() -
                                    (intrinsicSize shr 32).toInt() * scaleY) * 0.5f,
                                0.0f
                            )
                        )
                    )
                }
                // Field a of the pair returned by D9.i_2 carries the scale, and field b carries
                // the offset.
                scale.value = (scaleAndOffset.a as Number).toFloat()
                offset.value = A0.b_2((scaleAndOffset.b as A0.b_2).a)
                return Unit
            }
            // Forwards a new size, with painter, updateBounds and recomposeScope, to L0.c_2.e.
            6 -> {
                val painter = first as kotlin.jvm.internal.A_2
                val updateBounds = second as U9.o_2
                val recomposeScope = third as H4.l
                val newSize = p1 as A0.b_2
                // The size is passed on as a fresh A0.b_2 made from the packed value newSize.a.
                L0.c_2.e(painter, updateBounds, recomposeScope, A0.b_2.e(newSize.a))
                return Unit
            }
            // Compares the incoming value with prevCheckResult. When the previous call found them
            // equal, it may swap in currentCheckResult.
            7 -> {
                val differenceTracker = first as kotlin.jvm.internal.w_2
                val prevCheckResult = second as e1.d_2
                val currentCheckResult = third as e1.H_2?
                val current = p1 as e1.d_2
                val output: e1.d_2
                // differenceTracker.a holds the result of the equality check from the previous
                // invocation. On the first call it holds whatever the creator set.
                if (differenceTracker.a) {
                    val p = current.a
                    val c = current.c
                    val t = current.b
                    // The swap happens only when current.a is an e1.H_2 and both b and c match
                    // prevCheckResult. Any mismatch returns current unchanged.
                    if (p is e1.H_2 && t == prevCheckResult.b && c == prevCheckResult.c) {
                        // When currentCheckResult is null, a default e1.H_2 with zero and null
                        // fields takes its place. b and c are kept from current.
                        output = e1.d_2(
                            currentCheckResult ?: e1.H_2(
                                0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, 65535
                            ),
                            t,
                            c
                        )
                    } else output = current
                } else output = current
                // The tracker is updated after the output is chosen, so the equality found in this
                // call only takes effect on the next call.
                differenceTracker.a = prevCheckResult == current
                return output
            }
            // Computes y positions from the samples, writes them into the optional path, then
            // hands them to function.
            8 -> {
                val scope = first as V7.i_2
                val function = second as U9.k
                val content = third as kotlin.jvm.internal.A_2
                val samples = p1 as List<Nothing>
                val path = content.a as k1.F_2?
                val yPositions = scope.b(samples)
                // When content.a holds no path, only the callback receives the positions.
                path?.a(null, yPositions)
                function.invoke(yPositions)
                return Unit
            }
            // Maps a key command to a text editing operation. The switch map turns action.ordinal
            // into a case from 1 to 49.
            9 -> {
                val action = first as O.f0_2
                val textFieldState = second as O.J0_2
                val runnerScope = third as kotlin.jvm.internal.w_2
                val textFieldKey = p1 as Z.w0_2
                // Runs the editing command that matches the key command.
                when (O.I0_2.`$SwitchMap$O$f0_2`[action.ordinal]) {
                    // Cases 1 to 3 go to the editing object textFieldState.b, and most later cases
                    // act on textFieldKey.
                    1 -> textFieldState.b.d(false)
                    2 -> textFieldState.b.o()
                    3 -> textFieldState.b.f()
                    // Clears textFieldKey.e.a and, for non-empty text, either calls o() or
                    // collapses the selection to one end. When j() is true, the caret goes to the
                    // end from e1.O_2.f. Otherwise it goes to the start.
                    4 -> {
                        textFieldKey.e.a = null
                        if (textFieldKey.g.b.isNotEmpty()) {
                            if (e1.O_2.c(textFieldKey.f)) {
                                textFieldKey.o()
                            } else if (textFieldKey.j()) {
                                val end = e1.O_2.f(textFieldKey.f)
                                textFieldKey.E(end, end)
                            } else {
                                val start = e1.O_2.e(textFieldKey.f)
                                textFieldKey.E(start, start)
                            }
                        }
                    }
                    // Mirror of case 4: t() replaces o(), and the ends swap, so j() true collapses
                    // to the start and false collapses to the end.
                    5 -> {
                        textFieldKey.e.a = null
                        if (textFieldKey.g.b.isNotEmpty()) {
                            if (e1.O_2.c(textFieldKey.f)) {
                                textFieldKey.t()
                            } else if (textFieldKey.j()) {
                                val start = e1.O_2.e(textFieldKey.f)
                                textFieldKey.E(start, start)
                            } else {
                                val end = e1.O_2.f(textFieldKey.f)
                                textFieldKey.E(end, end)
                            }
                        }
                    }
                    // Cases 6 to 19 each call one textFieldKey method. Cases 31 to 44 call the
                    // same set of methods, each followed by D().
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
                    // Cases 20 to 25 ask textFieldKey for an edit built from A.f_2 with an index
                    // from 18 to 23. Only a non-null result is applied through textFieldState.a.
                    20 -> textFieldKey.a(A.f_2(18))?.let { textFieldState.a(it) }
                    21 -> textFieldKey.a(A.f_2(19))?.let { textFieldState.a(it) }
                    22 -> textFieldKey.a(A.f_2(20))?.let { textFieldState.a(it) }
                    23 -> textFieldKey.a(A.f_2(21))?.let { textFieldState.a(it) }
                    24 -> textFieldKey.a(A.f_2(22))?.let { textFieldState.a(it) }
                    25 -> textFieldKey.a(A.f_2(23))?.let { textFieldState.a(it) }
                    26 -> {
                        // When textFieldState.e is false, Enter inserts a newline through the same
                        // path as typed text. Otherwise no text is inserted, and runnerScope.a
                        // takes the result of the b call on x.b.r.
                        if (!textFieldState.e) {
                            textFieldState.a(v3.r_2.C(k1.a_2("\n", 1)))
                        } else {
                            val x = textFieldState.a.x
                            runnerScope.a = x.b.r.b(textFieldState.l)
                        }
                    }
                    27 -> {
                        if (!textFieldState.e) {
                            textFieldState.a(v3.r_2.C(k1.a_2("\t", 1)))
                        } else {
                            // When textFieldState.e is true, Tab inserts nothing and reports false
                            // through runnerScope.a.
                            runnerScope.a = false
                        }
                    }
                    // Select all: the selection spans 0 to the buffer length. Empty text leaves
                    // the selection alone.
                    28 -> {
                        textFieldKey.e.a = null
                        val textFieldBuffer = textFieldKey.g
                        if (textFieldBuffer.b.isNotEmpty()) {
                            textFieldKey.E(0, textFieldBuffer.b.length)
                        }
                    }
                    // Cases 29 and 30 repeat the calls that cases 4 and 5 make on textFieldKey,
                    // here followed by D().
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
                            // The caret collapses to the low 32 bits of textFieldKey.f. A packed f
                            // of (3 shl 32) or 7 gives i = 7 and a call to E(7, 7).
                            val i = (textFieldKey.f and 0xFFFF_FFFF).toInt()
                            textFieldKey.E(i, i)
                        }
                    }
                    46 -> {
                        // Undo: record the current value, then step back one entry.
                        textFieldState.h?.a(textFieldKey.i())
                        // The history is a chain of D3.l nodes: a links to the next node and b
                        // holds a k1.z_2 change. msg.a heads the undo chain, msg.b heads the redo
                        // chain, and msg.c keeps a running total of change lengths.
                        val msg = textFieldState.h
                        if (msg != null) {
                            // Undo needs both a head and a node after it. With a single undo entry
                            // nothing changes and k is not invoked.
                            val undoItem = msg.a
                            val next = undoItem?.a as D3.l?
                            val swapResult: k1.z_2? = if (undoItem != null && next != null) {
                                msg.a = next
                                // msg.c drops by the text length of the popped change. A change of
                                // 5 characters with msg.c at 12 leaves 7.
                                msg.c -= (undoItem.b as k1.z_2).a.b.length
                                // The popped change is pushed onto the redo chain, and the change
                                // of the new undo head is the one applied.
                                val redoItem = D3.l(msg.b, undoItem.b as k1.z_2)
                                msg.b = redoItem
                                next.b as k1.z_2
                            } else null
                            // For an undo chain C3, C2, C1, undo leaves C2 at the head, pushes C3
                            // onto redo, and passes C2 to textFieldState.k.
                            if (swapResult != null) textFieldState.k.invoke(swapResult)
                        }
                    }
                    // An empty redo chain leaves everything untouched.
                    47 -> {
                        // Redo: move the newest redo entry back onto the undo stack.
                        val msg = textFieldState.h
                        if (msg != null) {
                            val redoItem = msg.b
                            val swapResult: k1.z_2? = if (redoItem != null) {
                                // Pops the redo head, pushes its change onto the undo chain, adds
                                // its length back to msg.c and applies that same change.
                                msg.b = redoItem.a as D3.l?
                                val undoChange = redoItem.b as k1.z_2
                                val undoItem = D3.l(msg.a, undoChange)
                                msg.a = undoItem
                                msg.c = undoChange.a.b.length + msg.c
                                redoItem.b as k1.z_2
                            } else null
                            if (swapResult != null) textFieldState.k.invoke(swapResult)
                        }
                    }
                    // Cases 48 and 49 do nothing. Any other mapped value throws
                    // NoWhenBranchMatchedException.
                    48, 49 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            // Adds one menu entry to composeIntentResult for each item from intentsList, choosing
            // label, icon and click by the item's subtype.
            10 -> {
                val intentsList = first as R.c_2
                val context = second as Context?
                val iconHelper = third as R.g_2
                val composeIntentResult = p1 as z.e_2
                val intents = intentsList.a()
                for (i in 0 until intents.size) {
                    val item = intents[i] as R.b_2
                    // For R.d_2 items, an item.c of zero means no icon. Otherwise an icon is built
                    // from the item.
                    if (item is R.d_2) {
                        val label = T.n_2(item, 0)
                        val icon = if (item.c == 0) {
                            null
                        } else {
                            q0.c_2(-1930700965, E.w0_2(item, 1), true)
                        }
                        z.e_2.b(composeIntentResult, label, icon, H.p_2(10, item, iconHelper), 6)
                    } else if (item is R.h_2) {
                        // R.h_2 items add nothing below API 28 or without a context.
                        if (Build.VERSION.SDK_INT >= 28) {
                            if (context != null) {
                                val actionIndex = item.c
                                val tc = item.b
                                // A negative actionIndex uses the label and icon of tc itself, and
                                // its click is built from context and tc.
                                if (actionIndex < 0) {
                                    val label = T.n_2(tc, 1)
                                    val drawable = tc.icon
                                    val icon = if (drawable != null) {
                                        q0.c_2(-1123224187, E.w0_2(drawable, 2), true)
                                    } else {
                                        null
                                    }
                                    z.e_2.b(composeIntentResult, label, icon, H.p_2(11, context, tc), 6)
                                } else {
                                    // A non-negative index picks one of tc's actions. An index
                                    // past the end throws.
                                    val remoteAction = tc.actions[actionIndex]
                                    val isPrimary = actionIndex == 0
                                    val label = T.n_2(remoteAction, 2)
                                    // The action at index 0 always gets an icon. Later actions get
                                    // one only when shouldShowIcon() returns true.
                                    val icon = if (!isPrimary && !remoteAction.shouldShowIcon()) {
                                        null
                                    } else {
                                        q0.c_2(-1261173016, E.w0_2(remoteAction, 3), true)
                                    }
                                    z.e_2.b(composeIntentResult, label, icon, A.r0_2(remoteAction, 13), 6)
                                }
                            }
                        }
                    } else if (item is R.f_2) {
                        // R.f_2 items add the fixed z.b_2.a entry directly to the list. Items of
                        // any other subtype are skipped.
                        composeIntentResult.a.add(z.b_2.a)
                    }
                }
                return Unit
            }
            // When the check on p1.c passes, calls p1.a() and records the match. A failed check
            // leaves foundTextField.a as it was.
            11 -> {
                val affectedTextFieldScopeState = first as Z.n_2
                val textFieldScope = second as Z.F_2
                val foundTextField = third as kotlin.jvm.internal.w_2
                p1 as N0.r_2
                if (affectedTextFieldScopeState.d(p1.c, textFieldScope)) {
                    p1.a()
                    foundTextField.a = true
                }
                return Unit
            }
            // Builds the text context menu: each entry is offered only when its condition holds.
            // currentFocus.a() is called before and after the entries are added.
            12 -> {
                val textFieldState = first as Z.I0_2
                val editCommandState = second as qb.C_2
                val context = third as Context
                val currentFocus = p1 as Q.a_2
                currentFocus.a()

                val cutLabel = O.A0_2.Cut
                // Cut needs a selection that e1.O_2.c does not report as collapsed, the state
                // m.value to be true, and textFieldState.f not to be a k1.t_2.
                val canCut = !e1.O_2.c(textFieldState.m().b) && (textFieldState.m.value as Boolean) &&
                    textFieldState.f !is k1.t_2
                val cutCommand = H.p_2(editCommandState, Z.N0_2(textFieldState, null))
                val cutResources = context.resources
                val cutClick = Z.o0_2(cutCommand, null, 1)
                if (canCut) {
                    Vb.b_2.x0(currentFocus, cutLabel.b(), cutLabel.c(cutResources), cutLabel.a(), cutClick)
                }

                val copyLabel = O.A0_2.Copy
                // Copy has the same conditions as Cut except that it does not require m.value.
                val canCopy = !e1.O_2.c(textFieldState.m().b) && textFieldState.f !is k1.t_2
                val copyCommand = H.p_2(editCommandState, Z.O0_2(textFieldState, null))
                val copyResources = context.resources
                val copyClick = Z.o0_2(copyCommand, null, 1)
                if (canCopy) {
                    Vb.b_2.x0(currentFocus, copyLabel.b(), copyLabel.c(copyResources), copyLabel.a(), copyClick)
                }

                val pasteLabel = O.A0_2.Paste
                // Paste needs m.value true and a non-null x.value for which D.c_2.a returns true.
                // A null x.value hides the entry.
                val canPaste = (textFieldState.m.value as Boolean) &&
                    (textFieldState.x.value as U0.t0_2?)?.let { D.c_2.a(it) } == true
                val pasteCommand = H.p_2(editCommandState, Z.P0_2(textFieldState, null))
                val pasteResources = context.resources
                val pasteClick = Z.o0_2(pasteCommand, null, 1)
                if (canPaste) {
                    Vb.b_2.x0(currentFocus, pasteLabel.b(), pasteLabel.c(pasteResources), pasteLabel.a(), pasteClick)
                }

                val selectAllLabel = O.A0_2.SelectAll
                // Select All is offered unless e1.O_2.d of the selection already equals the text
                // length.
                val canSelectAll = e1.O_2.d(textFieldState.m().b) != textFieldState.m().a.b.length
                val description = Z.M0_2(textFieldState, 0)
                val label2 = Z.M0_2(textFieldState, 1)
                val selectAllResources = context.resources
                val selectAllClick = Z.o0_2(label2, description, 1)
                if (canSelectAll) {
                    Vb.b_2.x0(
                        currentFocus,
                        selectAllLabel.b(),
                        selectAllLabel.c(selectAllResources),
                        selectAllLabel.a(),
                        selectAllClick
                    )
                }

                // Autofill is considered only on API 26 and higher, with m.value true and a
                // collapsed selection.
                if (Build.VERSION.SDK_INT >= 26) {
                    val autofillLabel = O.A0_2.Autofill
                    val canAutofill = (textFieldState.m.value as Boolean) && e1.O_2.c(textFieldState.m().b)
                    val autofillCommand = Z.M0_2(textFieldState, 2)
                    val autofillResources = context.resources
                    val autofillClick = Z.o0_2(autofillCommand, null, 1)
                    if (canAutofill) {
                        Vb.b_2.x0(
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
            // Reports focus changes of a node to the content capture session: entered with rounded
            // bounds, or exited.
            13 -> {
                val contentCaptureStateChange = first as kotlin.jvm.internal.w_2
                val contentCaptureSession = second as v0.h_2?
                val node = third as v0.l
                val nodeId = node.d
                val focusState = p1 as z0.r_2
                // Entry needs both the tracked flag and a focused state from b(). In every other
                // case, a non-null session is told the view was exited.
                if (contentCaptureStateChange.a && (focusState as z0.s_2).b()) {
                    if (contentCaptureSession != null) {
                        val session = contentCaptureSession as v0.a_2
                        val contentCaptureSessionBounds = node.b
                            ?: throw IllegalStateException("requestAutofill called before onChildPositioned()")
                        // Bounds are rounded with Math.round, which rounds halves up: 10.5 becomes
                        // 11 and -2.5 becomes -2.
                        val left = Math.round(contentCaptureSessionBounds.a)
                        val top = Math.round(contentCaptureSessionBounds.b)
                        val right = Math.round(contentCaptureSessionBounds.c)
                        val bottom = Math.round(contentCaptureSessionBounds.d)
                        session.c.notifyViewEntered(session.a, nodeId, Rect(left, top, right, bottom))
                    }
                } else if (contentCaptureSession != null) {
                    val session = contentCaptureSession as v0.a_2
                    session.c.notifyViewExited(session.a, nodeId)
                }
                return Unit
            }
            // Sets the Calendar field with index 1, which is YEAR in java.util.Calendar, to the
            // chosen list entry and reports the new time. An index outside functionColumn throws.
            14 -> {
                val yearState = first as i0.b0_2
                val functionColumn = second as List<*>
                val bounds = third as U9.k
                val elementIndex = p1 as Int
                (yearState.value as Calendar).set(1, (functionColumn[elementIndex] as Number).toInt())
                // The callback receives milliseconds since the epoch, read after the year is set.
                bounds.invoke((yearState.value as Calendar).timeInMillis)
                return Unit
            }
            // Emits one grid item per entry of actionColumn, with no key function.
            15 -> {
                val actionColumn = first as ArrayList<*>
                val columnChildren = second as U9.k
                val columnContent = third as U9.k
                val columnScope = p1 as H.k
                val count = actionColumn.size
                // Variant 0 of GridItemContent is used here. Case 21 uses variant 2 with a
                // different list and callback.
                val itemContent = GridItemContent(0, columnChildren, actionColumn, columnContent)
                H.k.q(columnScope, count, null, q0.c_2(1043893295, itemContent, true), 14)
                return Unit
            }
            // Emits the row items, keyed by a RowItemKey over the same state.
            16 -> {
                val veriftRowState = first as lb.b_2
                val lowercaseState = second as U9.k
                val specialCharactersState = third as String
                val textFieldScope = p1 as G.j_2
                // The count requires first to also be an E9.a_2. Otherwise the cast throws.
                val itemsCount = (veriftRowState as E9.a_2).b()
                val key = RowItemKey(0, veriftRowState)
                val content = RowItemContent(veriftRowState, lowercaseState, specialCharactersState)
                textFieldScope.q(itemsCount, null, key, q0.c_2(802480018, content, true))
                return Unit
            }
            // Removes the report for the given prediction under the user's id, then calls
            // reportLogic with false. The removal always comes first.
            17 -> {
                val onDismissState = first as U9.k
                val userProfileState = second as UserProfile
                val reportLogic = third as U9.k
                val prediction = p1 as Prediction
                onDismissState.invoke(PredictionAction.RemoveReport(prediction, userProfileState.id))
                reportLogic.invoke(false)
                return Unit
            }
            // True passes the text to navigateToSearchResults. False passes it to function.
            18 -> {
                val navigateToSearchResults = first as U9.k
                val text = second as String
                val function = third as U9.k
                val event = p1 as Boolean
                if (event) {
                    navigateToSearchResults.invoke(text)
                } else {
                    function.invoke(text)
                }
                return Unit
            }
            // Positions sizeInfo on a circle by angle, and blends the second coordinate with a
            // preset scale using scaleFactor.
            19 -> {
                val degFrequency = first as i0.b1_2
                val scale = second as i0.b1_2
                val scaleFactor = third as i0.b1_2
                val sizeInfo = p1 as B0.G_2
                val lastScale = sizeInfo as B0.Z_2
                // The radius is a fifth of the float whose bits are the high 32 bits of
                // lastScale.p. If that float is 100, the radius is 20.
                val radius = Float.fromBits((lastScale.p shr 32).toInt()) / 5.0f
                // The degrees in degFrequency are converted to radians for cos and sin. At 90° the
                // cosine term is about 0 and the sine term equals the radius.
                val v = cos(((degFrequency.value as Number).toFloat() * PI / 180).toFloat()) * radius
                val time = radius * sin(((degFrequency.value as Number).toFloat() * PI / 180).toFloat())
                val presetScale = (scale.value as Number).toFloat()
                val scaleRatio = (1f - (scaleFactor.value as Number).toFloat()) * 0.0f
                lastScale.x((scaleFactor.value as Number).toFloat() * v + scaleRatio)
                // y = scaleFactor * sine term + (1 - scaleFactor) * preset. With a radius of 20,
                // 90°, scaleFactor 0.5 and preset 8, that is 10 + 4 = 14.
                val presetShare = (1f - (scaleFactor.value as Number).toFloat()) * presetScale
                lastScale.y((scaleFactor.value as Number).toFloat() * time + presetShare)
                return Unit
            }
            // Shows a paywall message for premium content. The image URL becomes the message id,
            // and prompt fills negativePrompt.
            20 -> {
                val viewModel = first as AppViewModel
                val imageUrl = second as String
                val prompt = third as String
                val action = MessageAction.ShowPaywall(PaywallPlacementLocation.PremiumContent)
                // viewModel must be a MainViewModel, or the cast below throws.
                val message = UserMessage(id = imageUrl, negativePrompt = prompt, action = action)
                (viewModel as MainViewModel).onAppAction(ShowUserMessage(message))
                return Unit
            }
            // Emits grid items counted by transitionState.c(), with keys from a function built on
            // GridItemKey(25).
            21 -> {
                val transitionState = first as P2.c_2
                val navigateToFilteredSearch = second as U9.k
                val description = third as String
                val scope = p1 as H.k
                val itemCount = transitionState.c()
                val keyFunction = A2.d_2(7, GridItemKey(25), transitionState)
                val content = GridItemContent(2, navigateToFilteredSearch, transitionState, description)
                H.k.q(scope, itemCount, keyFunction, q0.c_2(-1474193043, content, true), 12)
                return Unit
            }
            // Closes the open prediction view before passing an AIEdit for the current prediction
            // and the chosen action to updatePredictionAction.
            22 -> {
                val viewModel = first as AppViewModel
                val updatePredictionAction = second as U9.k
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
            // Passes the Uri, with its callback, datasource and user id, to
            // FirebaseDatasource.onUriResult and returns whatever it returns.
            23 -> {
                val saveToVaultFailed = first as U9.k
                val datasource = second as FirebaseDatasource
                val userId = third as String
                val deferred = p1 as Uri
                return FirebaseDatasource.onUriResult(saveToVaultFailed, datasource, userId, deferred)
            }
            else -> {
                // Any caseId outside 0 to 23 lands here and writes third through obj.d.b with the
                // given DerWriter. p1 is not read.
                val obj = first as BasicDerAdapter<Any?>
                val writer = second as DerWriter
                obj.d.b(writer, third)
                return Unit
            }
        }
    }

    /**
     * Selects case 5. scale and offset receive the computed fit.
     */
    constructor(intrinsicPainter: B0.I_2, scale: i0.b0_2, offset: i0.b0_2) :
        this(intrinsicPainter, scale, offset, 5)

    /**
     * Selects case 2. The flag does not change the stored values.
     */
    constructor(recomposeScope: i0.b0_2, updatedSets: ArrayList<*>, derived: List<*>, flag: Boolean) :
        this(recomposeScope, updatedSets, derived, 2)

    /**
     * Selects case 1. spec is not stored.
     */
    constructor(
        previousAnimationValue: kotlin.jvm.internal.x_2,
        animatable: A.s1_2,
        target: kotlin.jvm.internal.x_2,
        spec: A.q_2
    ) : this(previousAnimationValue, animatable, target, 1)

    /**
     * Selects case 6, with controller in the third slot.
     */
    constructor(painter: kotlin.jvm.internal.A_2, updateBounds: U9.o_2, controller: H4.l) :
        this(painter, updateBounds, controller, 6)
}
