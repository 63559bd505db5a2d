/*
 * Packs many small composable bodies into one Function2 that picks a body from switchId and passes
 * the stored action on to it. Compose calls invoke with a Composer and an Int of changed flags.
 * Branches 0, 2 to 5, 12 to 14 and else test those flags with shouldExecute and either emit
 * content or call skipToGroupEnd. The other branches ignore the flags and pass new ones from
 * updateChangedFlags. Branches 4 and 12 build nested instances for ids 5 and 13, so one action
 * travels down two levels.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * switchId is fixed at construction and selects the branch on every call; ids outside 0 to 15 fall
 * to else.
 */
class ScreenLambda2(private val switchId: Int, private val action: Function0<Unit>) :
    Function2<Any?, Any?, Any> {

    // The middle argument is ignored.
    constructor(action: Function0<Unit>, unused: Int, switchId: Int) : this(switchId, action)

    /**
     * composerParam is cast to Composer in every branch and changedParam to Int wherever it is
     * read, so other argument types throw ClassCastException before anything is emitted.
     */
    override fun invoke(composerParam: Any?, changedParam: Any?): Any {
        when (switchId) {
            0 -> {
                val composer = composerParam as Composer
                val changed = changedParam as Int
                // With changed = 2, (2 and 3) is 2, so false is passed and the composer may skip;
                // changed = 0, 1 or 3 passes true.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val actionChanged = composer.changed(action)
                    // The wrapper built from action is remembered and rebuilt only when
                    // composer.changed reports a new action or the slot is still Composer.Empty,
                    // so recompositions hand the same onClick object on.
                    var onClick = composer.rememberedValue()
                    if (actionChanged || onClick == Composer.Empty) {
                        onClick = K.H_2(3, action)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    d0.x2_2.a(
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
                    // Skipping keeps the content this group emitted last time instead of running
                    // the body again.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = composerParam as Composer
                // Branches 1, 6 to 11 and 15 never read changedParam; they pass updateChangedFlags
                // of a constant as the callee's flags.
                val flags = updateChangedFlags(1)
                PrimaryButton(action, composer, flags)
            }
            2 -> {
                val composer = composerParam as Composer
                val changed = changedParam as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val content = ScreenContents.alternateButtonContent
                    // Unlike branch 0, action goes straight to d0.x2_2.f without a remembered
                    // wrapper.
                    d0.x2_2.f(action, null, false, null, null, null, null, content, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = composerParam as Composer
                val changed = changedParam as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Branches 3, 14 and else run identical bodies with the same id, so editing
                    // one leaves the other two as they are.
                    val label: String = T3.g_2.S(composer, 2131886227)
                    TextActionButton(0, action, composer, label, null)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = composerParam as Composer
                val changed = changedParam as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A new ScreenLambda2 for id 5 is built on each run and passed with the fixed
                    // key 409708014, carrying action to the branch that shows AgreementSection.
                    ContentBox(
                        androidx.compose.foundation.layout.a_2.l(u0.p_2.b, 16f),
                        q0.d_2.e(409708014, ScreenLambda2(5, action), composer),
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
                    // Passes 0 as the changed flags, whereas branch 6 calls AgreementSection with
                    // updateChangedFlags(1).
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
                    // Same nesting as branch 4, but with id 13, key -299421790 and null where
                    // branch 4 passes a modifier.
                    ContentBox(
                        null,
                        q0.d_2.e(-299421790, ScreenLambda2(13, action), composer),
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
                    val modifier = u0.p_2.b
                    val columnModifier = androidx.compose.foundation.layout.e_2.e(modifier, 1.0f)
                    val horizontalAlignment = u0.c_2.n
                    val measurePolicy = E.z_2.a(E.k.c, horizontalAlignment, composer, 48)
                    // Layout node for the column, emitted inline.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = v8.w_2.G(composer, columnModifier)
                    val nodeFactory = T0.j_2.b
                    // The node is opened first, then created on first composition or reused
                    // afterwards, so the i0.y_2.B calls below apply the measure policy, local map
                    // and modifier computed above to that node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    i0.y_2.B(T0.j_2.e, composer, measurePolicy)
                    i0.y_2.B(T0.j_2.d, composer, localMap)
                    val setKeyHash = T0.j_2.f
                    // The key hash is written only when inserting or when the remembered value
                    // differs from keyHash, so an unchanged key costs no write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        o2.x_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    i0.y_2.B(T0.j_2.c, composer, materializedModifier)
                    val spacing = 16f
                    // The sixteenth argument comes from composer.consume, so it follows whichever
                    // value of d0.v4_2.a is provided higher in the tree.
                    d0.o4_2.b(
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
                        (composer.consume(d0.v4_2.a) as d0.u4_2).g,
                        composer,
                        0,
                        0,
                        65534,
                    )
                    val buttonModifier = A.i_2.r(modifier, 32f, composer, modifier, 1.0f)
                    val buttonContent = FormContents.actionButtonContent
                    // action is passed through unchanged as the fourth argument, with true as the
                    // third.
                    ButtonComposable(buttonModifier, null, true, action, null, buttonContent, composer, 196998, 18)
                    A.i_2.y(modifier, spacing, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                val composer = composerParam as Composer
                val changed = changedParam as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val label: String = T3.g_2.S(composer, 2131886227)
                    TextActionButton(0, action, composer, label, null)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                val composer = composerParam as Composer
                // Only this branch derives its flags from 7 rather than 1.
                val flags = updateChangedFlags(7)
                NavigationButton(action, composer, flags)
            }
            else -> {
                val composer = composerParam as Composer
                val changed = changedParam as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val label: String = T3.g_2.S(composer, 2131886227)
                    TextActionButton(0, action, composer, label, null)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch ends here, so the Any result is always Unit.
        return Unit
    }
}
