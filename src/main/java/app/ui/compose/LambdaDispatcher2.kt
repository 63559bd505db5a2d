/*
 * Packs a branch number and up to four captured values into one two-argument function object, so
 * one class can serve as many different callbacks and composable content lambdas. A constructor
 * fills the slots first to fourth and switchIndex, and invoke later casts the slots back to the
 * types its branch expects and runs that branch. Branch 0 is a plain text-and-flag callback. All
 * other branches read p1 as a Composer. Branches 3, 4, 7 and 9 also use p2 as the changed mask,
 * remember derived callbacks and can skip; the rest call one composable with a fixed mask.
 */
package app.ui.compose

import actions.PredictionEditAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.telvorix.alledor.domain.model.ChatMessage
import com.telvorix.alledor.domain.model.ImageEditorState
import com.telvorix.alledor.domain.model.IpAdapterImage
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.PromptSize
import com.telvorix.alledor.domain.model.UserProfile
import common.PredictionListingAction
import editor.EditorStateCallback

/**
 * Every slot is stored as Any? and cast back to generic types in invoke. Those casts check only
 * the raw class, so a MutableState or function with the wrong type argument fails later, where its
 * value is used, rather than at the cast.
 */
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher2 : Function2<Any?, Any?, Unit> {

    /**
     * Set once per instance and never changed. It must agree with the types placed in the slots,
     * or the casts in invoke throw ClassCastException. Any value that no branch names falls to the
     * else branch.
     */
    val switchIndex: Int
    /**
     * The four slots are untyped. In every constructor, parameter b lands in first, c in second, d
     * in third and e in fourth, whatever the parameter order.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(
        b: Function0<Unit>,
        d: Function0<Unit>,
        e: Function0<Unit>,
        c: MutableState<Boolean>,
    ) {
        // Branch 3 expects three click callbacks in first, third and fourth, and the expanded flag
        // for the dialog in second.
        switchIndex = 3
        first = b
        third = d
        fourth = e
        second = c
    }

    constructor(
        b: Function1<Any?, Unit>,
        c: MutableState<String>,
        d: MutableState<Boolean>,
        e: MutableState<Boolean>,
    ) {
        // Branch 0 expects the callback that receives submitted text in first, the text state in
        // second, and two boolean states in third and fourth.
        switchIndex = 0
        first = b
        second = c
        third = d
        fourth = e
    }

    constructor(
        c: ToolViewState,
        d: ToolViewCallbacks,
        e: ChatMessage?,
        b: Function1<Any?, Unit>,
        flags: Int,
    ) {
        // Branch 1 forwards these four values unchanged to ChatMessageView.
        switchIndex = 1
        second = c
        third = d
        fourth = e
        first = b
    }

    constructor(
        d: PredictionHandler,
        b: Function1<Any?, Unit>,
        e: Function1<Any?, Unit>,
        c: MutableState<k1.z_2>,
    ) {
        // Branch 7 reads second only as a read-only State, so the MutableState passed here
        // satisfies that cast.
        switchIndex = 7
        third = d
        first = b
        fourth = e
        second = c
    }

    constructor(
        b: PredictionHandler,
        e: LandingPageState,
        c: MutableState<Boolean>,
        d: MutableState<Any?>,
    ) {
        // Branch 4 builds its seven panel actions from the handler in first and the landing page
        // state in fourth, and reads the moderation flag from second.
        switchIndex = 4
        first = b
        fourth = e
        second = c
        third = d
    }

    constructor(
        c: MutableState<ImageEditorState>,
        d: MutableState<B0.I_2>,
        e: MutableState<Float>,
        b: MutableState<Any?>,
    ) {
        // Branch 9 reads fourth's value as a Number, so this Float state satisfies its cast.
        switchIndex = 9
        second = c
        third = d
        fourth = e
        first = b
    }

    constructor(
        c: Any?,
        b: Function1<Any?, Unit>,
        d: Any?,
        e: Function<*>,
        flags: Int,
        switchIndex: Int,
    ) {
        // The three generic constructors cover the indexes that no typed constructor sets: 2, 5,
        // 6, 8, 10 to 16 and the else branch. They differ only in where the Function1 for first
        // sits in the argument list.
        this.switchIndex = switchIndex
        second = c
        first = b
        third = d
        fourth = e
    }

    constructor(
        c: Any?,
        d: Any?,
        b: Function1<Any?, Unit>,
        e: Any?,
        flags: Int,
        switchIndex: Int,
    ) {
        // Same letter-to-slot mapping; here the Function1 that becomes first is the third
        // argument.
        this.switchIndex = switchIndex
        second = c
        third = d
        first = b
        fourth = e
    }

    constructor(
        b: Any?,
        c: Any?,
        d: Any?,
        e: Any?,
        flags: Int,
        switchIndex: Int,
    ) {
        // Arguments arrive in slot order with no type checks at all, so any mismatch shows only
        // when invoke runs.
        this.switchIndex = switchIndex
        first = b
        second = c
        third = d
        fourth = e
    }

    /**
     * Two calling conventions meet here. Branch 0 takes a String and a Boolean, and every other
     * branch takes a Composer in p1. Branches 3, 4, 7 and 9 also read p2 as the Int changed mask;
     * the rest ignore p2 and pass their own fixed mask.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (switchIndex) {
            0 -> {
                val b = first as Function1<Any?, Unit>
                val c = second as MutableState<String>
                val d = third as MutableState<Boolean>
                val e = fourth as MutableState<Boolean>
                // p2 must be a non-null Boolean. A null or another type throws here, before any
                // state is written.
                val p1v = p1 as String
                val p2v = p2 as Boolean
                // All three states are written before the callback runs, so the callback sees the
                // new text. The third state is reset to false on every call.
                c.value = p1v
                d.value = false
                e.value = p2v
                // For example, ("cat", true) calls b with "cat", while ("cat", false) or ("",
                // true) only update the three states.
                if (p1v.isNotEmpty() && p2v) b(p1v)
            }
            1 -> {
                val c = second as ToolViewState
                val d = third as ToolViewCallbacks
                val e = fourth as ChatMessage?
                val b = first as Function1<Any?, Unit>
                // updateChangedFlags(1) passes a constant mask; the incoming p2 is not consulted.
                ChatMessageView(c, d, e, b, p1 as Composer, updateChangedFlags(1))
            }
            2 -> {
                val c = second as IpAdapterImage
                val b = first as Function1<Any?, Unit>
                val d = third as Function1<Any?, Unit>
                val e = fourth as q0.c_2
                // The mask here is constant. The fourth slot is cast to q0.c_2 and passed on as
                // is.
                IpAdapterImageItem(c, b, d, e, p1 as Composer, updateChangedFlags(3073))
            }
            3 -> {
                val b = first as Function0<Unit>
                val d = third as Function0<Unit>
                val e = fourth as Function0<Unit>
                val c = second as MutableState<Boolean>
                val composer = p1 as Composer
                val changed = p2 as Int
                // When the low two bits of changed are not 2, the first argument is true and the
                // body runs. For example, changed = 3 passes true, while changed = 2 passes false
                // and leaves the choice to the composer.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val iconModifier = androidx.compose.foundation.layout.e_2.l(Modifier, 24f)
                    // Draws the icon labelled "more"; the dialog below takes its expanded flag
                    // from the state in second.
                    app.ui.composables.N0_2.a(S6.b_2.P(2131231110, composer, 6), "more", iconModifier, 0L, composer, 432, 8)
                    val expanded = c.value
                    // Remembered with no key, so it is built once at this position in the
                    // composition and keeps pointing at the MutableState it first saw in second. A
                    // different state object passed later would not reach it.
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === Composer.Empty) {
                        onDismiss = StateAction(c, 2)
                        composer.updateRememberedValue(onDismiss)
                    }
                    // The three click callbacks go to the dialog directly, without being
                    // remembered.
                    ImageOptionsDialog(expanded, onDismiss as Function0<Unit>, b, d, e, composer, 48)
                } else {
                    // Skipping still has to close the group, so the composer's slot positions stay
                    // aligned for the next recomposition.
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val b = first as PredictionHandler
                val e = fourth as LandingPageState
                val c = second as State<Boolean>
                val d = third as MutableState<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The sink is rebuilt only when the handler instance changes, and every action
                    // below is keyed on this sink.
                    val handlerChanged = composer.changed(b)
                    var eventSink = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (handlerChanged || eventSink === empty) {
                        eventSink = PredictionEventSink(b, 0)
                        composer.updateRememberedValue(eventSink)
                    }
                    val onEvent = eventSink as Function1<Any?, Unit>
                    // prediction may be null. It is still used as a key and captured, so null
                    // reaches the actions unchanged.
                    val prediction: Prediction? = e.listing.prediction
                    val isModerating = c.value

                    // The infix or evaluates every changed call, unlike ||. Each changed call
                    // reads and updates its own slot, so short-circuiting would shift the slots
                    // that later remembered values read.
                    val editChanged = composer.changed(onEvent) or composer.changed(e) or composer.changed(prediction)
                    // Each rememberedValue call takes the next slot in order. The seven actions
                    // must be read in this same order on every run, or cached actions would be
                    // handed to the wrong buttons.
                    var editAction = composer.rememberedValue()
                    if (editChanged || editAction === empty) {
                        // The mutable state d is captured but is not a key, so replacing that
                        // state object does not rebuild this action.
                        editAction = PredictionEditAction(onEvent, e, prediction, d, 1)
                        composer.updateRememberedValue(editAction)
                    }

                    val listingChanged = composer.changed(onEvent) or composer.changed(e)
                    var listingAction = composer.rememberedValue()
                    if (listingChanged || listingAction === empty) {
                        listingAction = ListingAction(onEvent, e, 0)
                        composer.updateRememberedValue(listingAction)
                    }

                    val predictionChanged = composer.changed(onEvent) or composer.changed(prediction)
                    var predictionAction = composer.rememberedValue()
                    if (predictionChanged || predictionAction === empty) {
                        predictionAction = PredictionAction(onEvent, prediction, 0)
                        composer.updateRememberedValue(predictionAction)
                    }

                    val combinedChanged = composer.changed(onEvent) or composer.changed(prediction) or composer.changed(e)
                    var predictionListingAction = composer.rememberedValue()
                    if (combinedChanged || predictionListingAction === empty) {
                        // This action captures both the prediction and the listing state, so it is
                        // keyed on all three inputs.
                        predictionListingAction = PredictionListingAction(onEvent, prediction, e, 7)
                        composer.updateRememberedValue(predictionListingAction)
                    }

                    val secondPredictionChanged = composer.changed(onEvent) or composer.changed(prediction)
                    var secondPredictionAction = composer.rememberedValue()
                    if (secondPredictionChanged || secondPredictionAction === empty) {
                        // PredictionAction is built three times, with 0, 1 and 2, and
                        // ListingAction twice; only the trailing integer tells these captures
                        // apart.
                        secondPredictionAction = PredictionAction(onEvent, prediction, 1)
                        composer.updateRememberedValue(secondPredictionAction)
                    }

                    val secondListingChanged = composer.changed(onEvent) or composer.changed(e)
                    var secondListingAction = composer.rememberedValue()
                    if (secondListingChanged || secondListingAction === empty) {
                        secondListingAction = ListingAction(onEvent, e, 1)
                        composer.updateRememberedValue(secondListingAction)
                    }

                    val thirdPredictionChanged = composer.changed(onEvent) or composer.changed(prediction)
                    var thirdPredictionAction = composer.rememberedValue()
                    if (thirdPredictionChanged || thirdPredictionAction === empty) {
                        thirdPredictionAction = PredictionAction(onEvent, prediction, 2)
                        composer.updateRememberedValue(thirdPredictionAction)
                    }

                    // The argument order binds each remembered action to its place in the panel,
                    // so reordering the arguments would swap button behaviour. The final 0 passes
                    // no changed bits.
                    ImageActionsPanel(
                        isModerating,
                        editAction as Function0<Unit>,
                        listingAction as Function0<Unit>,
                        predictionAction as Function0<Unit>,
                        predictionListingAction as Function0<Unit>,
                        secondPredictionAction as Function0<Unit>,
                        secondListingAction as Function0<Unit>,
                        thirdPredictionAction as Function0<Unit>,
                        e.allowPublish,
                        e.editEnabled,
                        composer,
                        0
                    )
                } else {
                    // The skip path leaves all seven remembered actions in their slots untouched.
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val b = first as LayoutState
                val c = second as q0.c_2
                val d = third as q0.c_2
                val e = fourth as q0.c_2
                // SlotLayout takes the flags first and the composer third, unlike the other calls
                // in this method.
                SlotLayout(updateChangedFlags(3505), b, p1 as Composer, c, d, e)
            }
            6 -> {
                val c = second as PredictionHandler
                val d = third as k1.z_2
                val b = first as Function1<Any?, Unit>
                val e = fourth as Function1<Any?, Unit>
                // Unlike branch 7, the value arrives already unwrapped, and the callback in first
                // is neither wrapped nor remembered.
                PromptTextField(c, d, b, e, p1 as Composer, updateChangedFlags(1))
            }
            7 -> {
                val d = third as PredictionHandler
                val b = first as Function1<Any?, Unit>
                val e = fourth as Function1<Any?, Unit>
                val c = second as State<k1.z_2>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Reading c.value inside composition subscribes this scope to the state, so a
                    // new value recomposes the text field.
                    val value = c.value
                    val callbackChanged = composer.changed(b)
                    var onValueChange = composer.rememberedValue()
                    // The wrapper is rebuilt whenever the callback in first changes, so a replaced
                    // callback is never dropped.
                    if (callbackChanged || onValueChange === Composer.Empty) {
                        onValueChange = ValueCallback(b, 16)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // The remembered wrapper is passed as the change callback, and fourth is
                    // passed untouched.
                    PromptTextField(d, value, onValueChange as Function1<Any?, Unit>, e, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val b = first as PredictionHandler
                val c = second as q0.c_2
                val d = third as q0.c_2
                val e = fourth as q0.c_2
                PredictionLayout(b, c, d, e, p1 as Composer, updateChangedFlags(3505))
            }
            9 -> {
                val c = second as MutableState<ImageEditorState>
                val d = third as MutableState<B0.I_2>
                val e = fourth as State<*>
                val b = first as MutableState<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.e_2.e(Modifier, 1.0f),
                        8f
                    )
                    val brushColor = c.value.brushColor
                    val value = d.value
                    // Throws ClassCastException if fourth holds a value that is not numeric.
                    val floatValue = (e.value as Number).toFloat()
                    var editorAction = composer.rememberedValue()
                    val empty = Composer.Empty
                    // Both callbacks are remembered with no keys and are built on the first run
                    // only. They capture the state holders in first, second and third, not the
                    // holders' current values.
                    if (editorAction === empty) {
                        editorAction = EditorAction(b, d, c, 2)
                        composer.updateRememberedValue(editorAction)
                    }
                    val onAction = editorAction as Function0<Unit>
                    var stateCallback = composer.rememberedValue()
                    if (stateCallback === empty) {
                        stateCallback = EditorStateCallback(c, 7)
                        composer.updateRememberedValue(stateCallback)
                    }
                    // The constant 3462 is passed as the changed mask in place of the incoming
                    // one.
                    BrushPreview(
                        modifier,
                        brushColor,
                        onAction,
                        stateCallback as Function1<Any?, Unit>,
                        value,
                        floatValue,
                        composer,
                        3462
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // The profile sits in first, followed by three q0.c_2 values, with a constant mask.
            10 -> {
                val b = first as UserProfile
                val c = second as q0.c_2
                val d = third as q0.c_2
                val e = fourth as q0.c_2
                ProfileLayout(b, c, d, e, p1 as Composer, updateChangedFlags(3505))
            }
            // All four slots hold q0.c_2 here, in the same order SectionLayout takes them.
            11 -> {
                val b = first as q0.c_2
                val c = second as q0.c_2
                val d = third as q0.c_2
                val e = fourth as q0.c_2
                SectionLayout(b, c, d, e, p1 as Composer, updateChangedFlags(3511))
            }
            // A generic constructor must place the three callbacks in first to third and the
            // listing in fourth.
            12 -> {
                val b = first as Function1<Any?, Unit>
                val c = second as Function1<Any?, Unit>
                val d = third as Function1<Any?, Unit>
                val e = fourth as PredictionListing
                ListingCard(b, c, d, e, p1 as Composer, updateChangedFlags(391))
            }
            // third and fourth are both PromptSize, so swapping them in the constructor call
            // passes the casts and silently exchanges them.
            13 -> {
                val c = second as Modifier
                val d = third as PromptSize
                val b = first as Function1<Any?, Unit>
                val e = fourth as PromptSize
                SizeOption(c, d, b, e, p1 as Composer, updateChangedFlags(1))
            }
            // second must be a Modifier and third a String; fourth is the no-argument callback.
            14 -> {
                val c = second as Modifier
                val d = third as String
                val b = first as Function1<Any?, Unit>
                val e = fourth as Function0<Unit>
                SearchBar(c, d, b, e, p1 as Composer, updateChangedFlags(3463))
            }
            // second only has to be a List; its elements are not checked here.
            15 -> {
                val c = second as List<*>
                val b = first as Function1<Any?, Unit>
                val d = third as String
                val e = fourth as Function1<Any?, Unit>
                ModelList(c, b, d, e, p1 as Composer, updateChangedFlags(1))
            }
            // StylesPanel receives the view state from second before the callback from first.
            16 -> {
                val c = second as StylesViewState
                val b = first as Function1<Any?, Unit>
                val d = third as Function0<Unit>
                val e = fourth as Function0<Unit>
                StylesPanel(c, b, d, e, p1 as Composer, updateChangedFlags(1))
            }
            else -> {
                // Catches index 17 and any other unmatched value. An index outside the named range
                // still lands here and throws on the ToolStyleViewState cast unless the slots
                // happen to fit.
                val b = first as ToolStyleViewState
                val c = second as ToolStyleViewCallbacks
                val d = third as String
                val e = fourth as Function0<Unit>
                StyleSelector(b, c, d, e, p1 as Composer, updateChangedFlags(1))
            }
        }
    }
}
