/*
 * Draws one of a fixed set of small Compose UI fragments, chosen by the integer `index` given when
 * the object is built. These fragments include icons, headers, button labels, hint rows, a profile
 * card and a URL hint. `invoke` takes a composer and a change bitmask and switches on `index`.
 * Each branch either emits its content or calls `skipToGroupEnd`. Several branches open a row
 * layout node by hand: they build a measure policy, start the node, create or reuse it, push the
 * policy, locals, key hash and modifier, emit the children, and then close the node. Every branch
 * returns the same unit value.
 */
package app.ui.compose

import com.telvorix.alledor.domain.model.UserProfile
import androidx.compose.foundation.layout.e_2
import basictext.BaseItem
import basictext.BasicTextView
import composed.ModifierMaterializer
import core.UnitValue
import font.FontWeights
import functions.Lambda0
import functions.Lambda2
import helpers.KeyHashUpdater
import images.PainterImage
import layout.AlignmentCompanion
import layout.ComposableHelpers
import layout.LayoutActions
import layout.RowPolicies
import app.ui.composables.IconHost
import app.ui.composables.MaterialTheme2
import material.TextLabel
import material.ThemeColors
import app.ui.composables.ThemeHolder
import material.ThemeTypography
import modifiers.Alignments
import modifiers.ModifierRoot
import node.ComposeNodeSetters
import node.LayoutNodeFactory
import resources.PainterResources
import runtime.ComposeNodeUpdater
import runtime.NodeComposerImpl
import runtime.RememberMarker
import shortcuts.LayoutShortcuts
import strings.StringResources
import text.StyleSpec
import units.TextUnits

/**
 * Composable bodies selected by [index]; each body only runs when the composer does not skip it.
 */
class PreviewContent(@JvmField val index: Int) : Lambda2 {
    /**
     * Entry point called by the composition runtime with the composer as `p1` and the change flags
     * as `p2`. The `when` runs at most one branch per call, and the method always returns
     * `UnitValue.instance`, whichever branch ran.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both casts are unchecked `as` casts, so a caller that passes another composer type or a
        // non-Int flag gets a ClassCastException before any branch runs.
        val composer = p1 as NodeComposerImpl
        val changed = p2 as Int
        // Values 0 to 28 have their own branches, and any other value falls through to `else`.
        // That includes negative numbers and anything above 28, so every index shows the URL hint
        // text.
        when (index) {
            0 -> {
                // Every branch uses this same test. The first argument is bit 0 of `changed`, and
                // the second is true unless the low two bits equal 2. For example, `changed = 2`
                // gives 0 and false, so the branch goes to `skipToGroupEnd`. `changed = 3` gives 1
                // and true, and `changed = 0` gives 0 and true.
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // The modifier is built from the root modifier and the value 24. The same
                    // pattern appears wherever a 24-valued icon is drawn below.
                    val modifier = e_2.l(ModifierRoot.instance, 24)
                    IconHost.icon(PainterResources.painterResource(com.telvorix.alledor.R.drawable.ic_chat, composer, 0x6), null, modifier, 0L, composer, 0x1B0, 0x8)
                } else {
                    // This is the alternative to emitting content. The composer is told to jump
                    // past this group, so none of the resource or icon calls above run on a
                    // skipped pass.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // The header text is looked up through the composer on each pass that is not
                    // skipped, instead of being cached in this object.
                    ComposeComponents.header(StringResources.stringResource(composer, com.telvorix.alledor.R.string.write_your_poem), composer, 0x0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    val modifier = e_2.l(ModifierRoot.instance, 24)
                    IconHost.icon(PainterResources.painterResource(com.telvorix.alledor.R.drawable.ic_ai, composer, 0x6), null, modifier, 0L, composer, 0x1B0, 0x8)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Same shape as branch 1, but the string goes to `sectionTitle` rather than
                    // `header`.
                    PromptScreensKt.sectionTitle(StringResources.stringResource(composer, com.telvorix.alledor.R.string.examples), composer, 0x0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // The composer returns `RememberMarker.empty` the first time this slot is
                    // read. The identity check below therefore creates the `LayoutActions`
                    // instance only once and stores it. Later passes get the stored object back,
                    // so `profileCard` receives the same callback instance each time.
                    var result = composer.rememberedValue()
                    if (result === RememberMarker.empty) {
                        result = LayoutActions(13)
                        composer.updateRememberedValue(result)
                    }
                    // The remembered value must implement `Lambda0`, otherwise this cast throws.
                    // The profile passed in is a fresh `UserProfile` named "test", built on every
                    // pass that is not skipped.
                    SupportScreenKt.profileCard(0x6, result as Lambda0, UserProfile(name = "test"), composer)
                    // The spacer is emitted after the card, so it follows the card in emission
                    // order.
                    ComposableHelpers.spacer(composer, e_2.p(ModifierRoot.instance, 16))
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // This is a separate remembered slot from branch 4. Each branch has its own
                    // `LayoutActions(13)` object, created on first composition and reused
                    // afterwards.
                    var result = composer.rememberedValue()
                    if (result === RememberMarker.empty) {
                        result = LayoutActions(13)
                        composer.updateRememberedValue(result)
                    }
                    // `actionCard` receives the remembered callback, cast to `Lambda0` just as in
                    // branch 4.
                    SupportScreenKt.actionCard(result as Lambda0, composer, 0x6)
                    ComposableHelpers.spacer(composer, e_2.p(ModifierRoot.instance, 16))
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // `selector` is given only the composer and a zero flag. No text or callback
                    // is passed from here.
                    StyleSelectors.selector(composer, 0x0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7, 8, 9 -> {
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // The string resource is resolved here, and the badge receives the finished
                    // text.
                    PromptScreensKt.badge(StringResources.stringResource(composer, com.telvorix.alledor.R.string.admin), composer, 0x0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // The typography is read from `MaterialTheme2.local` and cast to
                    // `ThemeTypography`. Only its `labelStyle` is used, and the other styling
                    // arguments are left as null or zero.
                    TextLabel.text(StringResources.stringResource(composer, com.telvorix.alledor.R.string.url), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(MaterialTheme2.local) as ThemeTypography).labelStyle, composer, 0x0, 0x0, 0xFFFE)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // This branch emits nothing but a spacer.
                    ComposableHelpers.spacer(composer, e_2.p(ModifierRoot.instance, 16))
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Branches 15, 16, 18, 19 and 25 share this prologue: a row measure policy
                    // from `AlignmentCompanion.arrangement` and `Alignments.rowVertical`, the
                    // compound key hash, the current composition locals, and the materialized root
                    // modifier. All of these are gathered before the node is started.
                    val rowVertical = Alignments.rowVertical
                    val result = RowPolicies.rowPolicy(AlignmentCompanion.arrangement, rowVertical, composer, 0x30)
                    // `Long.hashCode` folds the 64-bit key into an Int by XOR-ing its high and low
                    // halves. For example, `0x1_0000_0002` becomes 1 xor 2 = 3.
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap()
                    val modifierRoot = ModifierRoot.instance
                    val modifier = ModifierMaterializer.materialize(composer, modifierRoot)
                    LayoutNodeFactory.companion.javaClass
                    val factory = ComposeNodeSetters.factory
                    // `startNode` must come before `createNode` or `useNode`, and the node setters
                    // below need the node to exist. On an inserting pass a new node comes from
                    // `factory`; otherwise the existing node is reused.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy is pushed first, then the composition locals, then the
                    // key hash, then the modifier. Each push uses a setter from
                    // `ComposeNodeSetters` applied through `ComposeNodeUpdater.set`.
                    ComposeNodeUpdater.set(ComposeNodeSetters.setMeasurePolicy, composer, result)
                    ComposeNodeUpdater.set(ComposeNodeSetters.setLocalMap, composer, currentCompositionLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    // The key hash is written when the node is new, or when the remembered value
                    // differs from the freshly computed hash. When nothing changed, this update is
                    // skipped.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeNodeUpdater.set(ComposeNodeSetters.setModifier, composer, modifier)
                    // Inside the row the icon uses the value 16. Branches 18 and 19 use 24 here
                    // instead.
                    val modifier1 = e_2.l(modifierRoot, 16)
                    val painter = PainterResources.painterResource(com.telvorix.alledor.R.drawable.ic_info, composer, 0x6)
                    IconHost.icon(painter, "info", modifier1, 0L, composer, 0x1B0, 0x8)
                    // `spacedString` receives the root modifier, the value 4, the composer (twice)
                    // and a string resource id. Its result is the text passed to `TextLabel.text`
                    // below.
                    val text = LayoutShortcuts.spacedString(modifierRoot, 4, composer, com.telvorix.alledor.R.string.changes_are_applied_to_a_250_character_window_around_your_cursor, composer)
                    val style = (composer.consume(MaterialTheme2.local) as ThemeTypography).hintStyle
                    // The colour comes from `ThemeHolder.local` and the style from
                    // `MaterialTheme2.local`. Both are read at this point in the composition,
                    // after the icon has been emitted.
                    TextLabel.text(text, null, (composer.consume(ThemeHolder.local) as ThemeColors).hintColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0x0, 0x0, 0xFFFA)
                    // This closes the node opened by `startNode`. The icon and text emitted in
                    // between become its children, so the start and end calls must stay paired in
                    // this order.
                    composer.endNode(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                // Same row construction as branch 15. Only the drawable and the string resource
                // differ.
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    val rowVertical = Alignments.rowVertical
                    val result = RowPolicies.rowPolicy(AlignmentCompanion.arrangement, rowVertical, composer, 0x30)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap()
                    val modifierRoot = ModifierRoot.instance
                    val modifier = ModifierMaterializer.materialize(composer, modifierRoot)
                    LayoutNodeFactory.companion.javaClass
                    val factory = ComposeNodeSetters.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodeUpdater.set(ComposeNodeSetters.setMeasurePolicy, composer, result)
                    ComposeNodeUpdater.set(ComposeNodeSetters.setLocalMap, composer, currentCompositionLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeNodeUpdater.set(ComposeNodeSetters.setModifier, composer, modifier)
                    val modifier1 = e_2.l(modifierRoot, 16)
                    val painter = PainterResources.painterResource(com.telvorix.alledor.R.drawable.ic_source, composer, 0x6)
                    IconHost.icon(painter, "info", modifier1, 0L, composer, 0x1B0, 0x8)
                    // The hint text comes from a different string resource than in branch 15. The
                    // call shape, style and colour reads are identical.
                    val text = LayoutShortcuts.spacedString(modifierRoot, 4, composer, com.telvorix.alledor.R.string.to_further_reduce_cost_our_editprocess_can_also_source_content_from_a_few_other_sources, composer)
                    val style = (composer.consume(MaterialTheme2.local) as ThemeTypography).hintStyle
                    TextLabel.text(text, null, (composer.consume(ThemeHolder.local) as ThemeColors).hintColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0x0, 0x0, 0xFFFA)
                    composer.endNode(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            17 -> {
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Unlike the other icons, this one gets an explicit tint: `primary` from the
                    // `ThemeColors` read through `ThemeHolder.local`. Its modifier comes from
                    // `e_2.d` with 1.0f.
                    IconHost.icon(PainterResources.painterResource(com.telvorix.alledor.R.drawable.swap_horiz, composer, 0x6), "Send", e_2.d(ModifierRoot.instance, 1.0f), (composer.consume(ThemeHolder.local) as ThemeColors).primary, composer, 0x1B0, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            18 -> {
                // Row node as in branch 15, but with a 24-valued icon, a spacing argument of 8,
                // and `ScrollHelpers.buttonText` instead of a styled `TextLabel`.
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    val rowVertical = Alignments.rowVertical
                    val result = RowPolicies.rowPolicy(AlignmentCompanion.arrangement, rowVertical, composer, 0x30)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap()
                    val modifierRoot = ModifierRoot.instance
                    val modifier = ModifierMaterializer.materialize(composer, modifierRoot)
                    LayoutNodeFactory.companion.javaClass
                    val factory = ComposeNodeSetters.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodeUpdater.set(ComposeNodeSetters.setMeasurePolicy, composer, result)
                    ComposeNodeUpdater.set(ComposeNodeSetters.setLocalMap, composer, currentCompositionLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeNodeUpdater.set(ComposeNodeSetters.setModifier, composer, modifier)
                    val modifier1 = e_2.l(modifierRoot, 24)
                    val painter = PainterResources.painterResource(com.telvorix.alledor.R.drawable.ic_create, composer, 0x6)
                    IconHost.icon(painter, null, modifier1, 0L, composer, 0x1B0, 0x8)
                    // The value 8 is passed here, where the hint rows in branches 15 and 16 pass
                    // 4.
                    val text = LayoutShortcuts.spacedString(modifierRoot, 8, composer, com.telvorix.alledor.R.string.swipe_to_change_generation_source, composer)
                    ScrollHelpers.buttonText(text, composer, 0x0)
                    composer.endNode(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                // Same structure as branch 18. The edit drawable and its explanatory string
                // replace the create drawable and the swipe string.
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    val rowVertical = Alignments.rowVertical
                    val result = RowPolicies.rowPolicy(AlignmentCompanion.arrangement, rowVertical, composer, 0x30)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap()
                    val modifierRoot = ModifierRoot.instance
                    val modifier = ModifierMaterializer.materialize(composer, modifierRoot)
                    LayoutNodeFactory.companion.javaClass
                    val factory = ComposeNodeSetters.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodeUpdater.set(ComposeNodeSetters.setMeasurePolicy, composer, result)
                    ComposeNodeUpdater.set(ComposeNodeSetters.setLocalMap, composer, currentCompositionLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeNodeUpdater.set(ComposeNodeSetters.setModifier, composer, modifier)
                    val modifier1 = e_2.l(modifierRoot, 24)
                    val painter = PainterResources.painterResource(com.telvorix.alledor.R.drawable.ic_edit, composer, 0x6)
                    IconHost.icon(painter, null, modifier1, 0L, composer, 0x1B0, 0x8)
                    val text = LayoutShortcuts.spacedString(modifierRoot, 8, composer, com.telvorix.alledor.R.string.ai_is_using_your_selection_and_a_250_character_window_around_the_selection_as_reference, composer)
                    ScrollHelpers.buttonText(text, composer, 0x0)
                    composer.endNode(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // The text is resolved from resources and then passed to `buttonText` with a
                    // zero flag.
                    ScrollHelpers.buttonText(StringResources.stringResource(composer, com.telvorix.alledor.R.string.share), composer, 0x0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Same as branch 20, with a different string resource.
                    ScrollHelpers.buttonText(StringResources.stringResource(composer, com.telvorix.alledor.R.string.generate_a_unique_image), composer, 0x0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Branches 22 to 24 pass fixed literal strings rather than resource lookups,
                    // so their text is the same in every locale. They also pass 0x6 instead of 0x0
                    // as the flag.
                    ScrollHelpers.buttonText("Watch Ad to Validate Token", composer, 0x6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> {
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    ScrollHelpers.buttonText("Request Ad to Validate Token", composer, 0x6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            24 -> {
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    ScrollHelpers.buttonText("Subscribe to Validate", composer, 0x6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            25 -> {
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // This row differs from the other hand-built rows. It draws its leading
                    // graphic with `PainterImage.image` rather than `IconHost.icon`, and its text
                    // with `BasicTextView.draw` and a custom style.
                    val rowVertical = Alignments.rowVertical
                    val result = RowPolicies.rowPolicy(AlignmentCompanion.arrangement, rowVertical, composer, 0x30)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap()
                    val modifierRoot = ModifierRoot.instance
                    val modifier = ModifierMaterializer.materialize(composer, modifierRoot)
                    LayoutNodeFactory.companion.javaClass
                    val factory = ComposeNodeSetters.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodeUpdater.set(ComposeNodeSetters.setMeasurePolicy, composer, result)
                    ComposeNodeUpdater.set(ComposeNodeSetters.setLocalMap, composer, currentCompositionLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeNodeUpdater.set(ComposeNodeSetters.setModifier, composer, modifier)
                    val painter = PainterResources.painterResource(com.telvorix.alledor.R.drawable.ic_person, composer, 0x6)
                    PainterImage.image(painter, null, e_2.l(modifierRoot, 24), null, null, 0f, null, composer, 0x1B0, 0x78)
                    val text = LayoutShortcuts.spacedString(modifierRoot, 4, composer, com.telvorix.alledor.R.string.this_is_who_i_am, composer)
                    // The title style is copied with `titleColor` and `FontWeights.strong`
                    // substituted in. The other arguments are left as zero or null in the copy.
                    val style = StyleSpec.copyOf((composer.consume(MaterialTheme2.local) as ThemeTypography).titleStyle, (composer.consume(ThemeHolder.local) as ThemeColors).titleColor, 0L, FontWeights.strong, null, null, 0L, null, 0L, null, null, 16744442)
                    // These three values form a range from 12 sp to 36 sp in steps of 1 sp.
                    // Counting both ends, that is 25 values. They are wrapped in a `BaseItem` and
                    // given to `BasicTextView.draw`.
                    val minSize = TextUnits.sp(12)
                    val maxSize = TextUnits.sp(36)
                    val stepSize = TextUnits.sp(1)
                    BasicTextView.draw(text, modifierRoot, style, null, 0, false, 0, 0, BaseItem(minSize, maxSize, stepSize), composer, 0x30, 0x1F8)
                    // This closes the row node that holds the image and text, mirroring the
                    // `startNode` above.
                    composer.endNode(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            26 -> {
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                } else {
                    composer.skipToGroupEnd()
                }
            }
            27 -> {
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Same icon pattern as branches 0 and 2, with a different drawable.
                    val modifier = e_2.l(ModifierRoot.instance, 24)
                    val painter = PainterResources.painterResource(com.telvorix.alledor.R.drawable.ic_secondary_chat, composer, 0x6)
                    IconHost.icon(painter, null, modifier, 0L, composer, 0x1B0, 0x8)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            28 -> {
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // No modifier is passed here, and the flags differ from the other icon calls
                    // (0x30 and 0xC). The content description is "delete".
                    IconHost.icon(PainterResources.painterResource(com.telvorix.alledor.R.drawable.ic_delete, composer, 0x6), "delete", null, 0L, composer, 0x30, 0xC)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // The fallback branch shows a fixed literal hint with default styling. Every
                    // index without its own branch ends up here.
                    TextLabel.text("http:// or https://", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x6, 0x0, 0x1FFFE)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // The result is always this unit instance. It carries no information about which branch
        // ran or whether it was skipped.
        return UnitValue.instance
    }

}
