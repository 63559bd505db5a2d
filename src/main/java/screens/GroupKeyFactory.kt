/*
 * Runs one of many small UI lambdas from a single shared invoke body, picking the branch by the
 * index fixed at construction. Index 0 is a layout step: it reads the incoming constraints, caps
 * the child's height, measures the single child and lays it out at the child's own size. Every
 * other index treats p2 as the composer and p3 as the changed flags. Each of those branches either
 * emits one piece of UI or asks the composer to skip the group. Indices 9, 10, 20 to 28 and the
 * else branch also take a Modifier in p1 and fold its change state into the flags before deciding.
 * Every branch except 0 returns VoidResult.INSTANCE.
 */
package screens

import core.VoidResult
import foundation.PlaceBlock
import functions.Combiner3
import layout.LayoutScope
import layout.Measurable
import maps.EmptyMaps
import app.ui.composables.ColorScheme
import material.ColorSchemeLocals
import app.ui.composables.MaterialTheme2
import app.ui.composables.OutlinedTextField
import material.Typography
import resources.StringResources
import runtime.ComposerImpl
import style.TextDecoration
import ui.Modifier
import unit.TimeValue

// Shared body for several composable lambdas; index picks the lambda,
// p2 is the composer and p3 the changed flags.
class GroupKeyFactory(val index: Int) : Combiner3<Any?, Any?, Any?, Any?> {

    /**
     * Each branch casts its arguments to the types it needs, so a factory built with one index
     * must only be called with that index's argument shapes. A mismatch ends in a cast exception
     * before anything is measured or emitted. Index 0 returns whatever scope.layout returns.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The index never changes after construction, so a given instance always runs the same
        // branch. Values outside 0 to 28, negative ones included, fall through to the else branch.
        return when (index) {
            0 -> {
                // In this branch p2 is the measurable child and p3 the constraints, not a composer
                // and flags.
                val scope = p1 as LayoutScope
                val measure = p2 as Measurable
                val constraints = p3 as TimeValue

                // Limit the height to the smaller of the two maximum bounds
                val maxHeight = TimeValue.maxHeight(constraints.value)
                // Example: if maxWidth yields 300 and maxHeight yields 500, itemHeight is 300, and
                // that smaller value is what reaches the measuring call below.
                val itemHeight = minOf(TimeValue.maxWidth(constraints.value), maxHeight)

                // The child is measured once, against a new constraint value built from the
                // incoming one with itemHeight passed in. The other literal arguments are fixed at
                // this call site.
                val placeable = measure.measure(TimeValue.copyDefault(constraints.value, 0, 0, 0, itemHeight, 7))
                // The layout takes exactly the child's measured width and height, so this step
                // adds no space around it. An empty map is passed, and PlaceBlock is given the
                // placeable so it can be placed later.
                scope.layout(placeable.width, placeable.height, EmptyMaps.INSTANCE, PlaceBlock(placeable, 3))
            }
            1 -> {
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                // This test is shared by every branch below that uses mask 0x11. Bit 0 of flags is
                // passed as-is, and the second argument is false only when bit 4 is set and bit 0
                // is clear. Example: flags 16 gives 16 and 17 = 16, so it is false. Flags 17 or 0
                // give true.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Literal label with every other parameter left at its zero, null or false
                    // value. Branches 11, 15 and 16 use this same call shape with other literals.
                    OutlinedTextField("Maybe Later", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 131070)
                } else {
                    // When shouldExecute returns false, nothing is emitted and the composer skips
                    // to the end of the current group.
                    composer.skipToGroupEnd()
                }
                // Both paths reach this return, so the caller cannot tell from the result whether
                // UI was emitted or skipped.
                VoidResult.INSTANCE
            }
            2 -> {
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Typography is read from the composer before the colour scheme, so this
                    // lambda depends on whatever values those locals hold where it is called.
                    val linkStyle = (composer.consume(MaterialTheme2.localTypography) as Typography).linkStyle
                    // Unlike the other text branches, this one sets a colour (the scheme's
                    // primary), an underline decoration and the typography's linkStyle. Its
                    // trailing integers also differ from the plain branches.
                    OutlinedTextField("Why do I need this?", null,
                        (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).primary, 0L, null, null,
                        0L, TextDecoration.underline, null, 0L, 0, false, 0, 0, null, linkStyle, composer, 100663302, 0,
                        65274)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }
            3 -> {
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // The label comes from a string resource looked up through the composer and is
                    // styled with the typography's buttonLabelStyle. Branches 14 and 19 run this
                    // same body.
                    OutlinedTextField(StringResources.stringResource(composer, 2131886885), null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(MaterialTheme2.localTypography) as Typography).buttonLabelStyle, composer, 0, 0,
                        65534)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }
            4 -> {
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Branches 4, 5, 6, 7 and 12 are identical: the same resource label with
                    // outlinedLabelStyle. A change meant for all of them has to be made in each
                    // one.
                    OutlinedTextField(StringResources.stringResource(composer, 2131886196), null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(MaterialTheme2.localTypography) as Typography).outlinedLabelStyle, composer, 0,
                        0, 65534)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }
            5 -> {
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Repeats branch 4 exactly.
                    OutlinedTextField(StringResources.stringResource(composer, 2131886196), null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(MaterialTheme2.localTypography) as Typography).outlinedLabelStyle, composer, 0,
                        0, 65534)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }
            6 -> {
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Repeats branch 4 exactly.
                    OutlinedTextField(StringResources.stringResource(composer, 2131886196), null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(MaterialTheme2.localTypography) as Typography).outlinedLabelStyle, composer, 0,
                        0, 65534)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }
            7 -> {
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Repeats branch 4 exactly.
                    OutlinedTextField(StringResources.stringResource(composer, 2131886196), null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(MaterialTheme2.localTypography) as Typography).outlinedLabelStyle, composer, 0,
                        0, 65534)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }
            8 -> {
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // LeadingIcon gets only the composer and a zero flag word, with no label or
                    // modifier.
                    LeadingIcon(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }
            9 -> {
                // From here on, modifier branches read p1 as a Modifier. A null or other type in
                // p1 fails the cast.
                val modifier = p1 as Modifier
                val composer = p2 as ComposerImpl
                var flags = p3 as Int
                // Bits 1 and 2 of flags record the modifier's change state. When the caller left
                // both clear, the composer is asked: bit 2 (value 4) is set if the modifier
                // changed, otherwise bit 1 (value 2). Example: flags 0 with a changed modifier
                // becomes 4.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(modifier)) 4 else 2)
                }
                // The mask 0x13 adds bit 1, so the work is skipped only when bits 1 and 4 are set
                // and bit 0 is clear. Example: flags 18 gives 18 and 19 = 18, which skips. Flags
                // 20 (modifier changed) gives 16, which runs.
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // Only bits 1 to 3 are forwarded (flags and 0xe), so the modifier state
                    // computed above reaches LogoImage while bits 0 and 4 are dropped.
                    LogoImage(modifier, composer, flags and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }
            10 -> {
                val modifier = p1 as Modifier
                val composer = p2 as ComposerImpl
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(modifier)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // Same modifier handling and flag masks as branch 9, ending in
                    // SecondaryActionButton.
                    SecondaryActionButton(modifier, composer, flags and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }
            11 -> {
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Plain literal label, same call shape as branch 1.
                    OutlinedTextField("OK", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }
            12 -> {
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Repeats branch 4 exactly.
                    OutlinedTextField(StringResources.stringResource(composer, 2131886196), null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(MaterialTheme2.localTypography) as Typography).outlinedLabelStyle, composer, 0,
                        0, 65534)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }
            13 -> {
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // AppIcon gets only the composer and a zero flag word.
                    AppIcon(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }
            14 -> {
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Repeats branch 3 exactly.
                    OutlinedTextField(StringResources.stringResource(composer, 2131886885), null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(MaterialTheme2.localTypography) as Typography).buttonLabelStyle, composer, 0, 0,
                        65534)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }
            15 -> {
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Branches 15 and 16 are identical, so an edit to one does not reach the
                    // other.
                    OutlinedTextField("Cancel", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }
            16 -> {
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    OutlinedTextField("Cancel", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }
            17 -> {
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Resource label with no style argument, unlike branches 3 and 4. The first
                    // trailing integer is 0, where the literal-label branches pass 6.
                    OutlinedTextField(StringResources.stringResource(composer, 2131886887), null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }
            18 -> {
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Same shape as branch 17 with a different resource id. No typography is
                    // consumed here, so the label falls back to the call's default style.
                    OutlinedTextField(StringResources.stringResource(composer, 2131886301), null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }
            19 -> {
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Repeats branch 3 exactly.
                    OutlinedTextField(StringResources.stringResource(composer, 2131886885), null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(MaterialTheme2.localTypography) as Typography).buttonLabelStyle, composer, 0, 0,
                        65534)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }
            20 -> {
                val modifier = p1 as Modifier
                val composer = p2 as ComposerImpl
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(modifier)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // Branches 20, 23, 26 and the else branch all emit DefaultActionButton with
                    // the same modifier handling. A change to that button's wiring has to be made
                    // in all four.
                    DefaultActionButton(modifier, composer, flags and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }

            21 -> {
                val modifier = p1 as Modifier
                val composer = p2 as ComposerImpl
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(modifier)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // Branches 21, 24 and 27 share this EditMenuPreview body.
                    EditMenuPreview(modifier, composer, flags and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }

            22 -> {
                val modifier = p1 as Modifier
                val composer = p2 as ComposerImpl
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(modifier)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // Branches 22, 25 and 28 share this DefaultSettingsItem body.
                    DefaultSettingsItem(modifier, composer, flags and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }

            23 -> {
                val modifier = p1 as Modifier
                val composer = p2 as ComposerImpl
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(modifier)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // Same as branch 20.
                    DefaultActionButton(modifier, composer, flags and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }

            24 -> {
                val modifier = p1 as Modifier
                val composer = p2 as ComposerImpl
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(modifier)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // Same as branch 21.
                    EditMenuPreview(modifier, composer, flags and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }

            25 -> {
                val modifier = p1 as Modifier
                val composer = p2 as ComposerImpl
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(modifier)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // Same as branch 22.
                    DefaultSettingsItem(modifier, composer, flags and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }

            26 -> {
                val modifier = p1 as Modifier
                val composer = p2 as ComposerImpl
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(modifier)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // Same as branch 20.
                    DefaultActionButton(modifier, composer, flags and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }

            27 -> {
                val modifier = p1 as Modifier
                val composer = p2 as ComposerImpl
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(modifier)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // Same as branch 21.
                    EditMenuPreview(modifier, composer, flags and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }

            28 -> {
                val modifier = p1 as Modifier
                val composer = p2 as ComposerImpl
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(modifier)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // Same as branch 22.
                    DefaultSettingsItem(modifier, composer, flags and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }

            else -> {
                // Reached for index 29 and above or any negative index. It casts p1 to Modifier,
                // so a factory built with such an index must be given one.
                val modifier = p1 as Modifier
                val composer = p2 as ComposerImpl
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(modifier)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // The forwarded flags again keep only bits 1 to 3. Example: flags 0 with an
                    // unchanged modifier becomes 2, passes the skip test (2 and 19 = 2), and
                    // DefaultActionButton receives 2.
                    DefaultActionButton(modifier, composer, flags and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                VoidResult.INSTANCE
            }
        }
    }

}
