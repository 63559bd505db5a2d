package app.ui.compose

import com.telvorix.alledor.domain.model.UserProfile as DomainUserProfile
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.material3.Button
import androidx.compose.ui.platform.LocalUriHandler

// Each instance renders one fixed composable body, picked by screenIndex.
class ScreenBodies(
    @JvmField val screenIndex: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The casts are unchecked: the caller must pass an i0.r_2 and a boxed Int, or this throws
     * ClassCastException before anything is drawn.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerParam: Any?, changedParam: Any?): Any? {
        val composer = composerParam as Composer
        val changed = changedParam as Int
        when (screenIndex) {
            0 -> {
                // Every branch uses the same skip test on the changed bits: the body runs unless
                // bit 0 is clear and the low two bits equal 2. For changed = 2 (2 and 3 is 2, 2
                // and 1 is 0) the composer may skip; for 0, 1 or 3 the body always runs.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    EmptyStateContent(composer, 0)
                } else {
                    // Q is called only when the body is skipped, so each branch does exactly one
                    // of drawing or skipping.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    Icon(painterResource(2131231070, composer, 6), null, Modifier.size(24.dp), 0L, composer, 432, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    PredictionScreens.PredictionScreen(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ComposeComponents.SectionTitle(stringResource(composer, 2131886666), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    Icon(painterResource(2131231221, composer, 6), null, Modifier.size(24.dp), 0L, composer, 432, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A new DomainUserProfile is made on every pass that is not skipped; only the
                    // lambda below is kept across passes.
                    val _apiProfile = DomainUserProfile()
                    // K reads the slot stored at this position. The sentinel i0.l.a means nothing
                    // is stored yet, so the value is built once and saved with i0; later passes
                    // reuse it, so E.v0_2 is not rebuilt on each pass.
                    var tmp = composer.rememberedValue()
                    if (tmp == Composer.Empty) {
                        tmp = E.v0_2(13)
                        composer.updateRememberedValue(tmp)
                    }

                    // The stored slot is cast to U9.a_2<D9.v_2> without a check; the slot must
                    // only ever hold the value written just above.
                    UserProfileCard(48, tmp as Function0<Unit>, _apiProfile, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    PredictionPlaceholder(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    EmptyStateContent(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                // Branches 8, 12 and 26 draw nothing. They only tell the composer to skip when the
                // test allows it.
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ComposeComponents.HeaderSection(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ComposeComponents.BodySection(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ComposeComponents.FooterSection(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    kotlin.run {
                        // Branches 13, 16, 17, 23 and 25 all lay out one node the same way. The
                        // measure policy, key hash, local map and modifier are read before the
                        // node starts, because b0 opens the node's group.
                        val _measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                        val _compositeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                        val _localMap = composer.currentCompositionLocalMap
                        val _modifier = composer.materialize(Modifier)
                        val factory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        // S is true while new content is being inserted. Then the node is built
                        // with the factory; otherwise l0 reuses the node that already exists.
                        if (composer.inserting) composer.createNode(factory) else composer.useNode()
                        // B writes each property onto the node. The measure policy and local map
                        // go first, then the key hash, then the modifier; later steps rely on this
                        // order.
                        Updater<ComposeUiNode>(composer).set(_measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(_localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val key = ComposeUiNode.SetCompositeKeyHash
                        // The key hash is written again only on insert or when the stored value
                        // differs, so an unchanged node is not reset on each pass.
                        if (composer.inserting || composer.rememberedValue() != _compositeKeyHash) {
                            Updater<ComposeUiNode>(composer).set(_compositeKeyHash, key)
                        }
                        Updater<ComposeUiNode>(composer).set(_modifier, ComposeUiNode.SetModifier)
                        Icon(painterResource(2131230973, composer, 6), "Crop", Modifier.size(32.dp), 0L, composer, 432, 8)
                        Spacer(composer, Modifier.width(8.dp))
                        ComposableHelpers.Label("Crop", composer, 6)
                        // p(true) closes the node opened by b0. Any early exit between b0 and p
                        // leaves the group unbalanced.
                        composer.endNode()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The last three arguments are flag words for defaulted parameters. 131070
                    // marks every optional slot as default, while 65534 and 65502 also mark the
                    // style slot (and in 65502 the i1.B_2.h slot) as given by the caller.
                    Text(stringResource(composer, 2131886576), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // 196608 in the changed flags matches the explicit i1.B_2.h argument, so that
                    // value takes part in the skip test.
                    Text(stringResource(composer, 2131886314), null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(LocalTypography) as Typography).bodyLarge, composer, 196608, 0, 65502)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    kotlin.run {
                        val _measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                        val _compositeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                        val _localMap = composer.currentCompositionLocalMap
                        val _modifier = composer.materialize(Modifier)
                        val factory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) composer.createNode(factory) else composer.useNode()
                        Updater<ComposeUiNode>(composer).set(_measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(_localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val key = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != _compositeKeyHash) {
                            Updater<ComposeUiNode>(composer).set(_compositeKeyHash, key)
                        }
                        Updater<ComposeUiNode>(composer).set(_modifier, ComposeUiNode.SetModifier)
                        val _text = stringResource(composer, 2131886298)
                        // The typography local is read with j once for each Text, so the two Texts
                        // may use different styles from the same theme.
                        val typography = LocalTypography
                        Text(_text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(typography) as Typography).bodyMedium, composer, 0, 0, 65534)
                        Text(A.t0_2.i(Modifier, 16, composer, 2131886299, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(typography) as Typography).labelSmall, composer, 0, 0, 65534)
                        composer.endNode()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            17 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    kotlin.run {
                        val _measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                        val _compositeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                        val _localMap = composer.currentCompositionLocalMap
                        val _modifier = composer.materialize(Modifier)
                        val factory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) composer.createNode(factory) else composer.useNode()
                        Updater<ComposeUiNode>(composer).set(_measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(_localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val key = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != _compositeKeyHash) {
                            Updater<ComposeUiNode>(composer).set(_compositeKeyHash, key)
                        }
                        Updater<ComposeUiNode>(composer).set(_modifier, ComposeUiNode.SetModifier)
                        Icon(painterResource(2131231236, composer, 6), null, Modifier.size(32.dp), 0L, composer, 432, 8)
                        ComposableHelpers.Label(A.i_2.l(Modifier, 16, composer, 2131886691, composer), composer, 0)
                        composer.endNode()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            18 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    Text(stringResource(composer, 2131886338), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    Icon(painterResource(2131231221, composer, 6), "null", Modifier.size(24.dp), 0L, composer, 432, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    Text(stringResource(composer, 2131886758), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(LocalTypography) as Typography).labelMedium, composer, 0, 0, 65534)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    PromptComposablesKt.PromptContent(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    Text(stringResource(composer, 2131886337), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    kotlin.run {
                        val _measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                        val _compositeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                        val _localMap = composer.currentCompositionLocalMap
                        val _modifier = composer.materialize(Modifier)
                        val factory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) composer.createNode(factory) else composer.useNode()
                        Updater<ComposeUiNode>(composer).set(_measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(_localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val key = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != _compositeKeyHash) {
                            Updater<ComposeUiNode>(composer).set(_compositeKeyHash, key)
                        }
                        Updater<ComposeUiNode>(composer).set(_modifier, ComposeUiNode.SetModifier)
                        Text(stringResource(composer, 2131886336), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(LocalTypography) as Typography).bodyLarge, composer, 0, 0, 65534)
                        Spacer(composer, Modifier.height(16.dp))
                        val clipboardManager = composer.consume(LocalUriHandler) as UriHandler
                        val _text = stringResource(composer, 2131886905)
                        // The stored TextFieldState is built again when the text or the clipboard
                        // manager changes. Both checks use a non-short-circuit or, so both are
                        // always recorded in the slot table even when the first already reports a
                        // change.
                        val invalid = composer.changed(_text) or composer.changedInstance(clipboardManager)
                        val tmp: Any?
                        val it = composer.rememberedValue()
                        // Reuse the stored value only when neither input changed and a value
                        // already exists; otherwise build it and save it with i0.
                        if (invalid || it == Composer.Empty) {
                            tmp = TextFieldState(_text, clipboardManager, 3)
                            composer.updateRememberedValue(tmp)
                        } else {
                            tmp = it
                        }
                        // 805306368 in the changed flags marks the static button content argument;
                        // 510 marks the remaining optional parameters as default.
                        Button(tmp as Function0<Unit>, null, false, null, null, null, null, null, ButtonDefaults.copyButtonContent, composer, 805306368, 510)
                        composer.endNode()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            24 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    Text(stringResource(composer, 2131886558), null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(LocalTypography) as Typography).bodyMedium, composer, 196608, 0, 65502)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            25 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    kotlin.run {
                        val _measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                        val _compositeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                        val _localMap = composer.currentCompositionLocalMap
                        val _modifier = composer.materialize(Modifier)
                        val factory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) composer.createNode(factory) else composer.useNode()
                        Updater<ComposeUiNode>(composer).set(_measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(_localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val key = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != _compositeKeyHash) {
                            Updater<ComposeUiNode>(composer).set(_compositeKeyHash, key)
                        }
                        Updater<ComposeUiNode>(composer).set(_modifier, ComposeUiNode.SetModifier)
                        // 120 in the default mask leaves the last four optional parameters of
                        // s7.u0_2.c at their defaults; 432 marks the first three arguments as
                        // given.
                        Image(painterResource(2131230927, composer, 6), null, Modifier.size(48.dp), null, null, 0.0f, null, composer, 432, 120)
                        ComposableHelpers.Caption(A.i_2.l(Modifier, 8, composer, 2131886572, composer), composer, 0)
                        composer.endNode()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            26 -> {
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
            }
            27 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ComposeComponents.SectionTitle(stringResource(composer, 2131886369), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            28 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Branches 28 and the fallback pass a real content description, so their
                    // changed flag is 384, not the 432 the null-description branches use.
                    Icon(painterResource(2131231083, composer, 6), stringResource(composer, 2131886375), Modifier.size(32.dp), 0L, composer, 384, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any screenIndex above 28, or any negative one, falls through to this body, so an
                // index out of range still draws an icon and does not fail.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    Icon(painterResource(2131231076, composer, 6), stringResource(composer, 2131886369), Modifier.size(32.dp), 0L, composer, 384, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every path returns the D9.v_2 singleton, so the caller gets no value from this call.
        return Unit
    }
}
