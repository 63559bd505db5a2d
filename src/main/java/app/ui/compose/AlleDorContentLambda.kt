/*
 * Renders one of eight Compose bodies chosen by kind, reading the untyped slots first, second and
 * third as the callbacks, lists, states or models that body needs. Each invoke call receives a
 * scope value, the Composer and the changed bit mask. Most branches fold that mask into a skip
 * check and then either emit their content or call skipToGroupEnd. Click handlers are cached in
 * the composer's remembered slots and rebuilt only when a captured value reports changed, so the
 * order of rememberedValue and changed calls within a branch must stay the same between
 * compositions. The kind 5 branch emits its row node directly, with no skip check.
 */
package app.ui.compose

import actions.ActionLambda
import actions.TargetLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import callbacks.StateLambda
import com.telvorix.alledor.domain.model.AIEditAction
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.ProfileValidation
import com.telvorix.alledor.domain.model.Tag
import res.Strings

/**
 * Composable content lambdas for the AI art screens; [kind] selects which body [invoke] runs
 * and how [first], [second] and [third] are read.
 */
@Suppress("UNCHECKED_CAST")
class AlleDorContentLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Takes the function that becomes first as the leading argument and maps every argument into
     * the primary constructor's kind, first, second, third order; the overloads differ in
     * parameter types, so the argument types at the call site pick one.
     */
    constructor(first: Function0<*>, second: Any?, third: Any?, kind: Int) : this(kind, first, second, third)

    /**
     * Takes second first and requires third to be a Function1; first comes third in the argument
     * list, and kind is still last.
     */
    constructor(second: Any?, third: Function1<*, *>, first: Any?, kind: Int) : this(kind, first, second, third)

    /**
     * Fully untyped overload with second and first swapped relative to the field order; kind is
     * still the last argument.
     */
    constructor(second: Any?, first: Any?, third: Any?, kind: Int) : this(kind, first, second, third)

    /**
     * Casts the slots according to kind on every call, so a slot holding the wrong type for its
     * kind fails with ClassCastException during composition; scope is read only by kind 2, kind 4
     * and the fallback branch, each of which takes it as a Modifier.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            // Dropdown menu with one item per AI edit action
            0 -> {
                val actions = second as List<*>
                val onDismiss = first as () -> Unit
                val onActionSelected = third as (AIEditAction) -> Unit
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Only bits 0 and 4 matter here: changed = 16 gives 16 and 0x11 = 16, so
                // parametersChanged is false and the composer may skip, while changed = 17 gives
                // 17, which is not 16, so the body runs.
                val parametersChanged = (changed and 0x11) != 16
                val flags = changed and 1
                // When shouldExecute returns false, nothing is emitted and the composer skips to
                // the group end, keeping the previous output.
                if (composer.shouldExecute(parametersChanged, flags)) {
                    // Each action reads its own remembered slot in list order, so the cached
                    // handler a slot holds depends on the action's position in the list.
                    for (element in actions) {
                        val action = element as AIEditAction
                        // Uses or rather than || so that changed is called on all three values
                        // every time; each call consumes its own slot, and short-circuiting would
                        // shift the slots that follow.
                        val invalid = composer.changed(onDismiss) or composer.changed(onActionSelected) or composer.changed(action)
                        var onClick = composer.rememberedValue()
                        // The handler is rebuilt when any captured value changed, or on first
                        // composition while the slot still holds Composer.Empty; otherwise the
                        // cached ActionLambda is reused.
                        if (invalid || onClick == Composer.Empty) {
                            onClick = ActionLambda(onDismiss, onActionSelected, action, 4)
                            composer.updateRememberedValue(onClick)
                        }
                        // Each label is loaded inside its own replace group with a distinct key,
                        // so an action whose value differs from the last composition replaces that
                        // group instead of reusing another label's slots.
                        val label = when (action) {
                            AIEditAction.Upscale -> {
                                composer.startReplaceGroup(1086312300)
                                val text = Strings.load(composer, 2131886894)
                                composer.endReplaceGroup()
                                text
                            }
                            AIEditAction.RemoveBackground -> {
                                composer.startReplaceGroup(1086314838)
                                val text = Strings.load(composer, 2131886663)
                                composer.endReplaceGroup()
                                text
                            }
                            AIEditAction.Canvas -> {
                                composer.startReplaceGroup(1086317362)
                                val text = Strings.load(composer, 2131886111)
                                composer.endReplaceGroup()
                                text
                            }
                            AIEditAction.Outpaint -> {
                                composer.startReplaceGroup(1086319821)
                                val text = Strings.load(composer, 2131886616)
                                composer.endReplaceGroup()
                                text
                            }
                            AIEditAction.Inpaint -> {
                                composer.startReplaceGroup(1086322092)
                                val text = Strings.load(composer, 2131886348)
                                composer.endReplaceGroup()
                                text
                            }
                            AIEditAction.AskAI -> {
                                composer.startReplaceGroup(1086324267)
                                val text = Strings.load(composer, 2131886155)
                                composer.endReplaceGroup()
                                text
                            }
                            else -> {
                                // Any action outside the six handled values closes an empty group
                                // and then throws, so the list must hold only these actions.
                                composer.startReplaceGroup(1086311191)
                                composer.endReplaceGroup()
                                throw NoWhenBranchMatchedException()
                            }
                        }
                        // The icon id uses the same six cases as the label; it is a plain value
                        // read from no composer state, so no group is opened.
                        val iconRes = when (action) {
                            AIEditAction.Upscale -> 2131231034
                            AIEditAction.RemoveBackground -> 2131231194
                            AIEditAction.Canvas -> 2131231186
                            AIEditAction.Outpaint -> 2131231037
                            AIEditAction.Inpaint -> 2131231085
                            AIEditAction.AskAI -> 2131231223
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Emits one menu item per action, in list order, with the cached click
                        // handler.
                        EditActionMenuItem(onClick as () -> Unit, label, iconRes, composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Dropdown menu with two fixed items
            1 -> {
                val onFirstItemClick = first as () -> Unit
                val onDismiss = second as () -> Unit
                val onSecondItemClick = third as () -> Unit
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val parametersChanged = (changed and 0x11) != 16
                val flags = changed and 1
                if (composer.shouldExecute(parametersChanged, flags)) {
                    val firstText = ComposableLambdas.firstItemText
                    // Both items share onDismiss, and each handler is keyed on its own click
                    // callback plus onDismiss, so a new dismiss callback rebuilds both handlers.
                    val firstInvalid = composer.changed(onFirstItemClick) or composer.changed(onDismiss)
                    var firstClick = composer.rememberedValue()
                    if (firstInvalid || firstClick == Composer.Empty) {
                        // The first handler's slot is read before the second's, so the two items
                        // must stay in this order for the cached values to line up.
                        firstClick = PairedCallbackLambda(onFirstItemClick, onDismiss, 0)
                        composer.updateRememberedValue(firstClick)
                    }
                    DropdownMenuItem(
                        firstText,
                        firstClick as () -> Unit,
                        null,
                        ComposableLambdas.firstItemIcon,
                        false,
                        null,
                        null,
                        composer,
                        3078,
                        500,
                    )
                    val secondText = ComposableLambdas.secondItemText
                    val secondInvalid = composer.changed(onSecondItemClick) or composer.changed(onDismiss)
                    var secondClick = composer.rememberedValue()
                    if (secondInvalid || secondClick == Composer.Empty) {
                        secondClick = PairedCallbackLambda(onSecondItemClick, onDismiss, 1)
                        composer.updateRememberedValue(secondClick)
                    }
                    DropdownMenuItem(
                        secondText,
                        secondClick as () -> Unit,
                        null,
                        ComposableLambdas.secondItemIcon,
                        false,
                        null,
                        null,
                        composer,
                        3078,
                        500,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val onClick = first as () -> Unit
                val state = second as ProfileSettingsState
                val enabledState = third as MutableState<*>
                val modifier = scope as Modifier
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // If the caller left bits 1 and 2 unset, the branch compares the modifier itself
                // and records 4 when it changed or 2 when it did not.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(modifier)) 4 else 2)
                }
                // Example: an incoming changed = 16 with an unchanged modifier becomes 18, and 18
                // and 0x13 = 18, so the body may be skipped; if the modifier changed it becomes
                // 20, 20 and 0x13 = 16, and the body runs.
                val parametersChanged = (changed and 0x13) != 18
                val flags = changed and 1
                if (composer.shouldExecute(parametersChanged, flags)) {
                    // changed and 0xE forwards only the modifier bits, so 20 becomes 4;
                    // enabledState is read here during composition, so a write to it recomposes
                    // this group.
                    SettingsContent(modifier, enabledState.value as Boolean, onClick, state.settings, composer, changed and 0xE)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Username field with its validation state
            3 -> {
                val state = second as ProfileSettingsState
                val usernameState = first as MutableState<String>
                val focusTarget = third
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val parametersChanged = (changed and 0x11) != 16
                val flags = changed and 1
                if (composer.shouldExecute(parametersChanged, flags)) {
                    val username = usernameState.value
                    // isValid is recomputed from the current value on every run of the body and is
                    // not cached.
                    val isValid = isValidUsername(usernameState.value)
                    // onDone is built only while the slot is empty, so it keeps the focusTarget
                    // captured on first composition even if third holds a different value later.
                    var onDone = composer.rememberedValue()
                    if (onDone == Composer.Empty) {
                        onDone = TargetLambda(focusTarget, 24)
                        composer.updateRememberedValue(onDone)
                    }
                    val validation: ProfileValidation = state.validation
                    // onUsernameChange is rebuilt when the usernameState object reports changed,
                    // or on first composition.
                    val usernameChanged = composer.changed(usernameState)
                    var onUsernameChange = composer.rememberedValue()
                    if (usernameChanged || onUsernameChange == Composer.Empty) {
                        onUsernameChange = StateLambda(usernameState, 21)
                        composer.updateRememberedValue(onUsernameChange)
                    }
                    UsernameField(
                        username,
                        isValid,
                        onDone as () -> Unit,
                        validation,
                        onUsernameChange as (String) -> Unit,
                        composer,
                        384,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val onClick = first as () -> Unit
                val checkedState = second as MutableState<*>
                val selectedState = third as MutableState<*>
                val modifier = scope as Modifier
                val composer = composerArg as Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(modifier)) 4 else 2)
                }
                val parametersChanged = (changed and 0x13) != 18
                val flags = changed and 1
                if (composer.shouldExecute(parametersChanged, flags)) {
                    // Both states are read during composition, so a write to either recomposes
                    // this group; SelectionRow receives the selected value before the checked
                    // value.
                    val isChecked = checkedState.value as Boolean
                    SelectionRow(modifier, selectedState.value as Boolean, isChecked, onClick, composer, changed and 0xE)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Row of emoji rating buttons
            5 -> {
                val prediction = second as Prediction
                val onRatingSelected = third as Function1<*, *>
                val ratingState = first as MutableState<*>
                val composer = composerArg as Composer
                // This branch has no skip check, so the row is emitted on every invoke; its
                // measure policy places children from the start edge and centers them vertically.
                val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val rowModifier = composer.materializeModifier(Modifier)
                val factory = ComposeUiNode.Constructor
                // Opens the row node: on first insertion a new node is created from factory,
                // otherwise the existing node is reused; everything emitted before endNode becomes
                // its child.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // These four calls set the measure policy, composition locals, key hash and
                // modifier on the node just created or reused.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)

                // Each button is selected when the rating equals its number from 1 to 4: a rating
                // of 3 selects only the happy button, and a rating outside 1 to 4 leaves none
                // selected.
                val angrySelected = prediction.rating.rating == 1
                // Every button calls changed on the same callback, and each call consumes its own
                // slot; the four cached handlers differ only in their last argument, 5 to 8.
                val angryChanged = composer.changed(onRatingSelected)
                var angryClick = composer.rememberedValue()
                if (angryChanged || angryClick == Composer.Empty) {
                    angryClick = CallbackStateLambda(onRatingSelected, ratingState, 5)
                    composer.updateRememberedValue(angryClick)
                }
                EmojiButton("\ud83d\ude21", angrySelected, angryClick as () -> Unit, composer, 6)
                // A 12.dp spacer follows each of the first three buttons; none follows the last.
                Spacer(composer, Modifier.width(12.dp))

                val neutralSelected = prediction.rating.rating == 2
                val neutralChanged = composer.changed(onRatingSelected)
                var neutralClick = composer.rememberedValue()
                if (neutralChanged || neutralClick == Composer.Empty) {
                    neutralClick = CallbackStateLambda(onRatingSelected, ratingState, 6)
                    composer.updateRememberedValue(neutralClick)
                }
                EmojiButton("\ud83d\ude11", neutralSelected, neutralClick as () -> Unit, composer, 6)
                Spacer(composer, Modifier.width(12.dp))

                val happySelected = prediction.rating.rating == 3
                val happyChanged = composer.changed(onRatingSelected)
                var happyClick = composer.rememberedValue()
                if (happyChanged || happyClick == Composer.Empty) {
                    happyClick = CallbackStateLambda(onRatingSelected, ratingState, 7)
                    composer.updateRememberedValue(happyClick)
                }
                EmojiButton("\ud83d\ude00", happySelected, happyClick as () -> Unit, composer, 6)
                Spacer(composer, Modifier.width(12.dp))

                val loveSelected = prediction.rating.rating == 4
                val loveChanged = composer.changed(onRatingSelected)
                var loveClick = composer.rememberedValue()
                if (loveChanged || loveClick == Composer.Empty) {
                    loveClick = CallbackStateLambda(onRatingSelected, ratingState, 8)
                    composer.updateRememberedValue(loveClick)
                }
                EmojiButton("\ud83d\ude0d", loveSelected, loveClick as () -> Unit, composer, 6)
                // Closes the row node opened by startReusableNode, ending its list of children.
                composer.endNode()
            }

            // Tag row; the tag equal to the selected one is marked selected
            6 -> {
                val tagNames = second as List<String>
                val onTagClick = third as (String) -> Unit
                val selectedTag = first as String
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val parametersChanged = (changed and 0x11) != 16
                val flags = changed and 1
                if (composer.shouldExecute(parametersChanged, flags)) {
                    // Fixed modifier: full width, 100.dp tall and 16.dp padding on every side,
                    // rebuilt each time the body runs.
                    val tagRowModifier = Modifier.fillMaxWidth(1.0f).height(100.dp).padding(16.dp)
                    // Every name equal to selectedTag is marked selected, so duplicate names are
                    // all selected together; an empty list yields an empty row, and a selectedTag
                    // that matches no name selects nothing.
                    val tags = tagNames.map { name -> Tag(name, isSelected = name == selectedTag) }
                    TagRow(tagRowModifier, tags, onTagClick, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Any kind other than 0 to 6 lands here, so an out-of-range kind is read as a
                // prediction with a header rather than failing before the casts.
                val prediction = second as Prediction
                val header = first as HeaderItem2
                val onClick = third as Function1<*, *>
                val modifier = scope as Modifier
                val composer = composerArg as Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(modifier)) 4 else 2)
                }
                val parametersChanged = (changed and 0x13) != 18
                val flags = changed and 1
                if (composer.shouldExecute(parametersChanged, flags)) {
                    // Only header.content is passed on, together with the modifier bits computed
                    // as in kind 2.
                    PredictionContent(modifier, prediction, header.content, onClick, composer, changed and 0xE)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch ends here with Unit; the output is emitted through the composer, not
        // returned.
        return Unit
    }
}
