package app.ui.compose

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
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Button
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler

/**
 * Several small composable bodies compiled into one class; [index] selects the body that runs.
 */
class ScreenContentLambda(@JvmField val index: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        val changed = p2 as Int
        // Bit 0 of the flags word is passed on its own, and the second argument is false only when
        // the low two bits equal 2; every branch depends on the result.
        val shouldCompose = composer.shouldExecute(changed and 1, (changed and 3) != 2)
        // Branches are keyed by the index fixed at construction, so one instance always draws the
        // same body. Any index not listed falls through to the final else.
        when (index) {
            0 -> {
                if (shouldCompose) {
                    Text(stringResource(composer, 2131886648), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            2 -> {
                if (shouldCompose) {
                    val verticalAlignment = Alignment.CenterVertically
                    val measurePolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                    val keyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val localMap = composer.currentCompositionLocalMap
                    val baseModifier = Modifier
                    val materialized = composer.materialize(baseModifier)
                    val factory = ComposeUiNode.Constructor
                    // emit the row node
                    composer.startReusableNode()
                    // The node is created from the factory only when composer.S is set; on other
                    // passes composer.l0() runs instead. The measure policy, local map, key hash
                    // and modifier are set in the same order after either path.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written when composer.S is set or when the value from
                    // composer.K() differs from it. Otherwise a repeat pass with the same hash
                    // writes nothing.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val iconModifier = baseModifier.size(24.dp)
                    Icon(painterResource(2131231222, composer, 6), "menu", iconModifier, 0L, composer, 432, 8)
                    TitleText(A.i_2.l(baseModifier, 4, composer, 2131886664, composer), composer, 0)
                    // This closes the row opened by composer.b0(). Each such opening must be
                    // matched before returning, or later groups nest inside this one.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            4 -> {
                // Indexes 4, 9 and 24 draw nothing; they only call composer.Q() when shouldCompose
                // is false.
                if (!shouldCompose) {
                    composer.skipToGroupEnd()
                }
                return
            }
            5 -> {
                if (shouldCompose) {
                    Spacer(composer, Modifier)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            6 -> {
                if (shouldCompose) {
                    val sendIcon = painterResource(2131231243, composer, 6)
                    val tint = (composer.consume(androidx.compose.material3.LocalColorScheme) as ColorScheme).onPrimary
                    Icon(sendIcon, "Send chat message", Modifier.size(20.dp), tint,
                            composer, 432, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            9 -> {
                if (!shouldCompose) {
                    composer.skipToGroupEnd()
                }
                return
            }
            17 -> {
                if (shouldCompose) {
                    Icon(painterResource(2131231236, composer, 6), null, null, (composer.consume(androidx.compose.material3.LocalColorScheme) as ColorScheme).primary, composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            19 -> {
                if (shouldCompose) {
                    SectionHeader(stringResource(composer, 2131886696), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            21 -> {
                if (shouldCompose) {
                    val iconModifier = Modifier.size(32.dp)
                    Icon(painterResource(2131230947, composer, 6), "clear", iconModifier, 0L, composer, 432, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            22 -> {
                if (shouldCompose) {
                    SelectPredictionGrid(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            24 -> {
                if (!shouldCompose) {
                    composer.skipToGroupEnd()
                }
                return
            }
            25 -> {
                if (shouldCompose) {
                    LoadingIndicator(0.0f, 0L, 0L, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            27 -> {
                if (shouldCompose) {
                    SectionLabel(stringResource(composer, 2131886264), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            1 -> {
                if (shouldCompose) {
                    val iconModifier = Modifier.size(24.dp)
                    // This differs from index 12 only in the icon resource, the "menu" description
                    // and the color read from d0.b0_2.a.
                    Icon(painterResource(2131231110, composer, 6), "menu", iconModifier, (composer.consume(androidx.compose.material3.LocalColorScheme) as ColorScheme).primary, composer, 432, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            3 -> {
                if (shouldCompose) {
                    val verticalAlignment = Alignment.CenterVertically
                    val measurePolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                    val keyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val localMap = composer.currentCompositionLocalMap
                    val baseModifier = Modifier
                    val materialized = composer.materialize(baseModifier)
                    val factory = ComposeUiNode.Constructor
                    // emit the row node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val iconModifier = baseModifier.size(24.dp)
                    Icon(painterResource(2131231221, composer, 6), "menu", iconModifier, 0L, composer, 432, 8)
                    TitleText(A.i_2.l(baseModifier, 4, composer, 2131886665, composer), composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            7 -> {
                if (shouldCompose) {
                    SectionHeader(stringResource(composer, 2131886644), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            8 -> {
                if (shouldCompose) {
                    // This is the same as index 7: both draw a section header from the same string
                    // resource.
                    SectionHeader(stringResource(composer, 2131886644), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            10 -> {
                if (shouldCompose) {
                    val label = stringResource(composer, 2131886654)
                    val style = (composer.consume(LocalTypography) as Typography).bodyMedium
                    // The label uses the weight i1.B_2.h and the typography entry k. The flag
                    // values passed with it differ from the plain text calls in other branches.
                    Text(label, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                            196608, 0, 65502)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            11 -> {
                if (shouldCompose) {
                    // This label is a fixed literal, not a string resource, so it is the same in
                    // every locale.
                    Text("Rate App", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            12 -> {
                if (shouldCompose) {
                    val iconModifier = Modifier.size(24.dp)
                    Icon(painterResource(2131231217, composer, 6), null, iconModifier, 0L, composer, 432, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            13 -> {
                if (shouldCompose) {
                    val verticalAlignment = Alignment.CenterVertically
                    val measurePolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                    val keyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val localMap = composer.currentCompositionLocalMap
                    val baseModifier = Modifier
                    val materialized = composer.materialize(baseModifier)
                    val factory = ComposeUiNode.Constructor
                    // emit the row node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val title = stringResource(composer, 2131886661)
                    val typographyLocal = LocalTypography
                    val baseStyle = (composer.consume(typographyLocal) as Typography).titleLarge
                    val weight = FontWeight.Bold
                    // The base style's font size is read again so the scaled style below can be
                    // built from it.
                    val fontSize = (composer.consume(typographyLocal) as Typography).titleLarge.fontSize
                    androidx.compose.ui.unit.checkArithmetic(fontSize)
                    // same text style with the font size scaled by 1.2
                    val scaledStyle = baseStyle.copy(0L, androidx.compose.ui.unit.pack(0xff00000000L and fontSize, (fontSize.value * 1.2).toFloat()), weight,
                            null, null, 0L, null, 0L, null, null, 16777209)
                    val colorLocal = androidx.compose.material3.LocalColorScheme
                    Text(title, null, (composer.consume(colorLocal) as ColorScheme).tertiary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, scaledStyle, composer, 0, 0, 65530)
                    // A 16-wide spacer separates the title from the trailing 32-sized icon.
                    Spacer(composer, baseModifier.width(16.dp))
                    val iconModifier = baseModifier.size(32.dp)
                    Icon(painterResource(2131231188, composer, 6), null, iconModifier, (composer.consume(colorLocal) as ColorScheme).tertiary, composer, 432, 0)
                    // This closes the row opened by composer.b0() for this branch.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            14 -> {
                if (shouldCompose) {
                    Text(stringResource(composer, 2131886667), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            15 -> {
                if (shouldCompose) {
                    // Indexes 15 and 16 differ only in the drawable resource passed to
                    // ResourceImage.
                    ResourceImage(Modifier.fillMaxWidth(1.0f), null, null, null, null,
                            2131231226, composer, 196662, 28)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            16 -> {
                if (shouldCompose) {
                    ResourceImage(Modifier.fillMaxWidth(1.0f), null, null, null, null,
                            2131231079, composer, 196662, 28)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            18 -> {
                if (shouldCompose) {
                    val horizontalAlignment = Alignment.CenterHorizontally
                    val measurePolicy = columnMeasurePolicy(Arrangement.Center, horizontalAlignment, composer, 54)
                    val keyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val localMap = composer.currentCompositionLocalMap
                    val baseModifier = Modifier
                    val materialized = composer.materialize(baseModifier)
                    val factory = ComposeUiNode.Constructor
                    // emit the column node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val iconModifier = baseModifier.size(48.dp)
                    Icon(painterResource(2131230920, composer, 6), null, iconModifier, Color.DarkGray, composer, 3504, 0)
                    // This closes the column opened by composer.b0() for this branch.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            20 -> {
                if (shouldCompose) {
                    val iconModifier = Modifier.size(32.dp)
                    Icon(painterResource(2131231237, composer, 6), null, iconModifier, 0L, composer, 432, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            23 -> {
                if (shouldCompose) {
                    Text(stringResource(composer, 2131886341), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            26 -> {
                if (shouldCompose) {
                    val horizontalAlignment = Alignment.CenterHorizontally
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 48)
                    val keyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(Modifier)
                    val factory = ComposeUiNode.Constructor
                    // emit the column node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    Text(stringResource(composer, 2131886342), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, (composer.consume(LocalTypography) as Typography).bodyLarge, composer, 0, 0, 65534)
                    val handler = composer.consume(LocalUriHandler) as UriHandler
                    val buttonText = stringResource(composer, 2131886904)
                    // Both checks are combined with a non-short-circuit or, so each input is
                    // compared on every pass and not only the first.
                    val inputsChanged = composer.changed(buttonText) or composer.changedInstance(handler)
                    // remembered click action, recreated when its inputs change
                    var onClick = composer.rememberedValue()
                    // A new ActionLambda is stored when the text or handler changed, or when the
                    // stored slot still equals i0.l.a. Otherwise the stored instance is reused, so
                    // the button gets the same click object across passes.
                    if (inputsChanged || onClick == Composer.Empty) {
                        onClick = ActionLambda(buttonText, handler, 5)
                        composer.updateRememberedValue(onClick)
                    }
                    // The stored slot is cast to U9.a_2, so it must only ever hold an ActionLambda
                    // written by the branch above.
                    Button(onClick as Function0, null, false, null, null, null, null, null, ScreenLambdas.buttonContent, composer, 805306368, 510)
                    // This closes the column opened by composer.b0() for this branch.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            28 -> {
                if (shouldCompose) {
                    val iconModifier = Modifier.size(24.dp)
                    Icon(painterResource(2131231240, composer, 6), "share", iconModifier, 0L, composer, 432, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            else -> {
                if (shouldCompose) {
                    // Any index not matched above lands here, including values outside 0..28, and
                    // draws this title.
                    TitleText(stringResource(composer, 2131886719), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
