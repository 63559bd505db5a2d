package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * One Compose content lambda shared by several screens; switchId picks which body runs, and every
 * body uses the same action, so each id must keep its meaning for callers that build it.
 */
class ScreenLambda2(private val switchId: Int, private val action: Function0<Unit>) :
    Function2<Any?, Any?, Any> {

    // The middle argument is ignored.
    constructor(action: Function0<Unit>, unused: Int, switchId: Int) : this(switchId, action)

    /**
     * Always returns Unit; the Any return type only satisfies the Function2 signature.
     */
    override fun invoke(composerParam: Any?, changedParam: Any?): Any {
        when (switchId) {
            0 -> {
                val composer = composerParam as Composer
                val changed = changedParam as Int
                // Bit 0 of changed forces execution; when bits 0-1 equal 2, the inputs are
                // unchanged, so the body may be skipped if the composer allows it.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val actionChanged = composer.changed(action)
                    var onClick = composer.rememberedValue()
                    // The click wrapper is rebuilt only when action changed or nothing is
                    // remembered yet, so recompositions with the same action reuse one instance.
                    if (actionChanged || onClick == Composer.Empty) {
                        onClick = K.H_2(3, action)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    Button(
                        onClick as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ScreenContents.buttonContent,
                        composer,
                        805306368,
                        510,
                    )
                } else {
                    // Skipping keeps the previous output of this group without re-running any of
                    // its calls.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = composerParam as Composer
                // Forces bit 0 on, so the callee never skips; bodies of this form take no changed
                // value from the caller.
                val flags = updateChangedFlags(1)
                PrimaryButton(action, composer, flags)
            }
            2 -> {
                val composer = composerParam as Composer
                val changed = changedParam as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val content = ScreenContents.alternateButtonContent
                    d0.x2_2.f(action, null, false, null, null, null, null, content, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = composerParam as Composer
                val changed = changedParam as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The label is a string resource looked up through the composer, so it follows
                    // the current configuration.
                    val label: String = stringResource(composer, 2131886227)
                    TextActionButton(0, action, composer, label, null)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = composerParam as Composer
                val changed = changedParam as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Nests id 5 as the box content, so the agreement section recomposes inside
                    // its own group with the same action.
                    ContentBox(
                        Modifier.padding(16f.dp),
                        rememberComposableLambda(409708014, ScreenLambda2(5, action), composer),
                        composer,
                        390,
                        2,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = composerParam as Composer
                val changed = changedParam as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    AgreementSection(action, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = composerParam as Composer
                val flags = updateChangedFlags(1)
                AgreementSection(action, composer, flags)
            }
            7 -> {
                val composer = composerParam as Composer
                val flags = updateChangedFlags(1)
                NsfwWarningBanner(action, composer, flags)
            }
            8 -> {
                val composer = composerParam as Composer
                val flags = updateChangedFlags(1)
                PremiumBadgeButton(action, composer, flags)
            }
            9 -> {
                val composer = composerParam as Composer
                val flags = updateChangedFlags(1)
                SecondaryActionButton(action, composer, flags)
            }
            10 -> {
                val composer = composerParam as Composer
                val flags = updateChangedFlags(1)
                ActionButton(action, composer, flags)
            }
            11 -> {
                val composer = composerParam as Composer
                val flags = updateChangedFlags(1)
                IconActionButton(action, composer, flags)
            }
            12 -> {
                val composer = composerParam as Composer
                val changed = changedParam as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Nests id 13 as the content; 13 builds the column layout with text and a
                    // button.
                    ContentBox(
                        null,
                        rememberComposableLambda(-299421790, ScreenLambda2(13, action), composer),
                        composer,
                        384,
                        3,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val composer = composerParam as Composer
                val changed = changedParam as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier
                    val columnModifier = modifier.fillMaxWidth(1.0f)
                    val horizontalAlignment = Alignment.CenterHorizontally
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 48)
                    // Layout node for the column, emitted inline.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(columnModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // The order must stay: start the node, create or reuse it, set policy, locals,
                    // key and modifier, then emit children. A different order breaks node reuse.
                    composer.startReusableNode()
                    // A new node is created only on first insertion; on recomposition the existing
                    // node is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when inserting or when it differs from the
                    // remembered value, which avoids redundant updates.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    val spacing = 16f
                    Text(
                        A.t0_2.i(modifier, spacing, composer, 2131886726, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (composer.consume(LocalTypography) as Typography).titleLarge,
                        composer,
                        0,
                        0,
                        65534,
                    )
                    // Places a 32-unit gap, then the button at full width, below the text.
                    val buttonModifier = A.i_2.r(modifier, 32f, composer, modifier, 1.0f)
                    val buttonContent = FormContents.actionButtonContent
                    ButtonComposable(buttonModifier, null, true, action, null, buttonContent, composer, 196998, 18)
                    // Closes the column node opened above; it must pair with startReusableNode.
                    A.i_2.y(modifier, spacing, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                val composer = composerParam as Composer
                val changed = changedParam as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val label: String = stringResource(composer, 2131886227)
                    TextActionButton(0, action, composer, label, null)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                val composer = composerParam as Composer
                // Flags 7 instead of 1 set bits 0-2 before passing them on.
                val flags = updateChangedFlags(7)
                NavigationButton(action, composer, flags)
            }
            else -> {
                val composer = composerParam as Composer
                val changed = changedParam as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val label: String = stringResource(composer, 2131886227)
                    TextActionButton(0, action, composer, label, null)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
