/*
 * Stores up to five captured values and, when invoked with an argument, a Composer and a change
 * mask, casts them by kind and emits one composable body: prompt input, action button, prompt
 * editor, feed list or menu items. Every branch follows the same order: widen the change mask for
 * its argument if needed, ask shouldExecute whether to run or call skipToGroupEnd, cache callbacks
 * with rememberedValue and updateRememberedValue keyed on what they capture, then call the child
 * composable. Conditional parts open a replace group in both branches and close it once, so the
 * group structure is the same whether or not content is shown.
 */
package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.actions.ActionLambda
import app.editing.EditActionLambda
import app.state.StateLambda
import com.telvorix.alledor.domain.model.PredictionListing

/**
 * Composable content lambda. [kind] selects what is shown: the prompt input (0),
 * the action button (1), the prompt editor (2), the feed list (3) or the menu
 * items of a prediction (any other value).
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda2 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set once per instance: the typed constructors fix it to 1, 2 or 4, and the general one takes
     * any value. Invoke treats 0 to 3 as named branches and every other value, including 4, as the
     * menu branch.
     */
    val kind: Int
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?
    val quaternary: Any?
    val quinary: Any?

    constructor(
        primary: BusinessLogic2,
        secondary: String,
        tertiary: MutableState<*>,
        quaternary: MutableState<*>,
        quinary: MutableState<*>
    ) {
        // Builds the action-button lambda: secondary is the text passed as the edit value, and the
        // three states become the hidden, first and second state read in branch 1.
        this.kind = 1
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
        this.quinary = quinary
    }

    constructor(
        primary: PredictionListing,
        secondary: Function1<*, *>,
        quaternary: Function1<*, *>,
        quinary: Function1<*, *>,
        tertiary: MutableState<*>
    ) {
        // Builds the menu lambda, since kind 4 falls into the else branch of invoke. Parameters
        // are matched to fields by name, so tertiary (the menu state) comes last in the signature.
        this.kind = 4
        this.primary = primary
        this.secondary = secondary
        this.quaternary = quaternary
        this.quinary = quinary
        this.tertiary = tertiary
    }

    /**
     * This is the only way to create kinds 0 and 3. By position, the second argument lands in
     * tertiary and the third in secondary.
     */
    constructor(
        primary: Any?,
        tertiary: Any?,
        secondary: Function<*>,
        quaternary: Any?,
        quinary: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.primary = primary
        this.tertiary = tertiary
        this.secondary = secondary
        this.quaternary = quaternary
        this.quinary = quinary
    }

    constructor(
        primary: z0.o_2,
        secondary: PromptEditorOptions,
        quaternary: z0.o_2,
        tertiary: MutableState<*>,
        quinary: MutableState<*>
    ) {
        this.kind = 2
        this.primary = primary
        this.secondary = secondary
        this.quaternary = quaternary
        this.tertiary = tertiary
        this.quinary = quinary
    }

    /**
     * arg is the per-kind receiver (Modifier, feed items or ColumnScope), composerArg the active
     * Composer and changedArg the Int change mask. Each is cast without checks, so a wrong type
     * throws ClassCastException.
     */
    override fun invoke(arg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val focusRequester = primary as z0.o_2
                val textState = tertiary as MutableState<*>
                val onDone = secondary as Function0<*>
                val focusManager = quaternary as z0.i_2
                val inputConfig = quinary as PromptInputConfig
                arg as Modifier
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Runs the body unless the mask says nothing changed: changed = 16 gives 16 and
                // may skip, while changed = 0 or 1 gives a value other than 16 and forces
                // execution.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val value = textState.value as String?
                    val stateChanged = composer.changed(textState)
                    var onValueChange = composer.rememberedValue()
                    val empty = Composer.Empty
                    // The callback is rebuilt when textState is a different object than last time,
                    // or on first composition, where rememberedValue returns Composer.Empty.
                    if (stateChanged || onValueChange === empty) {
                        onValueChange = StateLambda(textState, 20)
                        composer.updateRememberedValue(onValueChange)
                    }
                    val valueChangeHandler = onValueChange as (String) -> Unit
                    // The non-short-circuit or makes both changed calls run every time, which
                    // keeps the composer's remembered-slot reads in the same order across
                    // recompositions.
                    val handlersChanged = composer.changed(onDone) or composer.changedInstance(focusManager)
                    var onAction = composer.rememberedValue()
                    if (handlersChanged || onAction === empty) {
                        // The done action captures onDone and focusManager and is rebuilt when
                        // either of them changes.
                        onAction = ActionLambda(16, onDone, focusManager)
                        composer.updateRememberedValue(onAction)
                    }
                    // Only the options of inputConfig reach PromptInput; no other field of the
                    // config is read here.
                    PromptInput(value, focusRequester, valueChangeHandler, onAction as () -> Unit, inputConfig.options, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val businessLogic = primary as BusinessLogic2
                val value = secondary as String
                val hiddenState = tertiary as MutableState<*>
                val firstState = quaternary as MutableState<*>
                val secondState = quinary as MutableState<*>
                val modifier = arg as Modifier
                val composer = composerArg as Composer
                val changedIn = changedArg as Int
                // Adds the "modifier changed" bits when the caller did not supply them
                val changed = if ((changedIn and 6) == 0) changedIn or (if (composer.changed(modifier)) 4 else 2) else changedIn
                // Mask 0x13 keeps bits 0, 1 and 4. With the modifier unchanged (2 | 16 = 18) it
                // may skip. With the modifier changed (4 | 16 = 20, masked to 16) it must run.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The button is shown only while hiddenState holds false. When it is true, an
                    // empty replace group is opened instead, so the single endReplaceGroup after
                    // the if still pairs.
                    if (!(hiddenState.value as Boolean)) {
                        composer.startReplaceGroup(84325279)
                        val keysChanged = composer.changed(businessLogic) or composer.changed(value)
                        var onClick = composer.rememberedValue()
                        if (keysChanged || onClick === Composer.Empty) {
                            // The click action is rebuilt when businessLogic or value changes, and
                            // it carries both states along.
                            onClick = EditActionLambda(businessLogic, value, firstState, secondState, 2)
                            composer.updateRememberedValue(onClick)
                        }
                        // Forwards only bits 1 to 3 of the mask, which hold the modifier's change
                        // state: for example, 20 and 0xe = 4.
                        ActionButton(modifier, onClick as () -> Unit, composer, changed and 0xe)
                    } else {
                        composer.startReplaceGroup(78258424)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val focusRequester = primary as z0.o_2
                val editorOptions = secondary as PromptEditorOptions
                val nextFocusRequester = quaternary as z0.o_2
                val visibleState = tertiary as MutableState<*>
                val textState = quinary as MutableState<*>
                val modifier = arg as Modifier
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // Same widening as branch 1: when no modifier bits are given, it adds 4 if the
                // modifier changed since the last composition, else 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(modifier)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The editor exists only while visibleState is true. Otherwise an empty group
                    // keeps the start/end pairing with the endReplaceGroup after the if.
                    if (visibleState.value as Boolean) {
                        composer.startReplaceGroup(-2057549521)
                        val value = textState.value as String?
                        var onValueChange = composer.rememberedValue()
                        // Keyed on nothing: the callback is created on first composition only and
                        // reused afterwards.
                        if (onValueChange === Composer.Empty) {
                            onValueChange = StateLambda(textState, 26)
                            composer.updateRememberedValue(onValueChange)
                        }
                        // The last argument merges the modifier bits (changed and 0xe) with fixed
                        // flags for the other parameters.
                        PromptEditor(
                            modifier,
                            focusRequester,
                            value,
                            editorOptions,
                            nextFocusRequester,
                            onValueChange as (String) -> Unit,
                            composer,
                            (changed and 0xe) or 0x36030
                        )
                    } else {
                        composer.startReplaceGroup(-2064928358)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val businessLogic = primary as BusinessLogic2
                val headerContent = tertiary as q0.c_2
                val itemContent = secondary as q0.c_2
                val listState = quaternary as G.F_2
                val footerContent = quinary as q0.c_2
                val feedItems = arg as P2.c_2
                val composer = composerArg as Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    // Bit 8 of the mask selects the comparison: when it is clear, changed is used
                    // (equality); when it is set, changedInstance is used (identity). For example,
                    // changed = 0 compares with changed and then adds 4 or 2.
                    val itemsChanged = if ((changed and 8) == 0) composer.changed(feedItems) else composer.changedInstance(feedItems)
                    changed = changed or (if (itemsChanged) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    FeedList(
                        businessLogic,
                        feedItems,
                        headerContent,
                        itemContent,
                        listState,
                        footerContent,
                        composer,
                        0x40 or ((changed shl 3) and 0x70),
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val listing = primary as PredictionListing
                val onUnreport = secondary as Function1<*, *>
                val onReport = quaternary as Function1<*, *>
                val onViewProfile = quinary as Function1<*, *>
                val menuState = tertiary as MutableState<*>
                arg as ColumnScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Exactly one of the unreport or report entries is emitted, chosen by
                    // listing.userReported, and each sits in its own replace group.
                    val userReported = listing.userReported
                    val empty = Composer.Empty
                    if (userReported) {
                        composer.startReplaceGroup(-79172058)
                        val text = MenuItemLabels.reportedItemText
                        // Each entry's click action is keyed on its handler and the listing, so a
                        // new listing object rebuilds it.
                        val keysChanged = composer.changed(onUnreport) or composer.changed(listing)
                        var onClick = composer.rememberedValue()
                        if (keysChanged || onClick === empty) {
                            // The last ReportMenuAction argument tells the three entries apart (0
                            // unreport, 1 report, 2 profile), and all three also receive
                            // menuState.
                            onClick = ReportMenuAction(onUnreport, listing, menuState, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        d0.m_2.b(text, onClick as () -> Unit, null, null, false, null, null, composer, 6, 508)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-78451401)
                        val text = MenuItemLabels.reportItemText
                        val keysChanged = composer.changed(onReport) or composer.changed(listing)
                        var onClick = composer.rememberedValue()
                        if (keysChanged || onClick === empty) {
                            onClick = ReportMenuAction(onReport, listing, menuState, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        d0.m_2.b(text, onClick as () -> Unit, null, null, false, null, null, composer, 6, 508)
                        composer.endReplaceGroup()
                    }
                    // The profile entry is only offered when the listing has an owner id
                    if (listing.userProfile.id.length > 0) {
                        composer.startReplaceGroup(-77689638)
                        val text = MenuItemLabels.profileItemText
                        val keysChanged = composer.changed(onViewProfile) or composer.changed(listing)
                        var onClick = composer.rememberedValue()
                        if (keysChanged || onClick === empty) {
                            onClick = ReportMenuAction(onViewProfile, listing, menuState, 2)
                            composer.updateRememberedValue(onClick)
                        }
                        d0.m_2.b(text, onClick as () -> Unit, null, null, false, null, null, composer, 6, 508)
                    } else {
                        // With an empty id only a placeholder group is opened, so the
                        // endReplaceGroup that follows pairs in both cases.
                        composer.startReplaceGroup(-96889705)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Always returns Unit, because the branches emit UI through the composer rather than
        // returning a value.
        return Unit
    }

}
