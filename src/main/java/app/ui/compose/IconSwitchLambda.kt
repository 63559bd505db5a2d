/*
 * Shows one onboarding icon with the given Modifier, choosing DefaultOnboardingIcon or
 * NewOnboardingIcon by whether state.layout equals DefaultOnboardingLayout. Kind 0 and every other
 * kind share the same skip logic and differ only in the ids and group keys they pass on.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Onboarding icon content; [kind] picks which pair of drawables is shown for the current layout. */
class IconSwitchLambda(
    val state: OnboardingViewState,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(modifierArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val modifier = modifierArg as Modifier
        val composer = composerArg as Composer
        var changed = changedArg as Int
        when (kind) {
            0 -> {
                // When bits 1 and 2 are unset, the modifier is compared here: changed = 16 with an
                // unchanged modifier becomes 18, 18 and 0x13 = 18, and the body may be skipped.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(modifier)) 4 else 2)
                }
                val parametersChanged = (changed and 0x13) != 18
                val flags = changed and 1
                if (composer.shouldExecute(parametersChanged, flags)) {
                    // Each layout choice has its own replace group with a distinct key, so
                    // switching layouts replaces the icon instead of reusing the other icon's
                    // slots.
                    if (state.layout == DefaultOnboardingLayout) {
                        composer.startReplaceGroup(698604176)
                        // Forwards the modifier bits plus 0x30; for example, changed = 18 gives 2
                        // or 0x30 = 50.
                        DefaultOnboardingIcon(modifier, composer, 2131231179, (changed and 0xe) or 0x30)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(698796562)
                        NewOnboardingIcon(modifier, composer, 2131231180, (changed and 0xe) or 0x30)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Every kind other than 0 takes this branch, with the same logic as kind 0.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(modifier)) 4 else 2)
                }
                val parametersChanged = (changed and 0x13) != 18
                val flags = changed and 1
                if (composer.shouldExecute(parametersChanged, flags)) {
                    if (state.layout == DefaultOnboardingLayout) {
                        composer.startReplaceGroup(103473531)
                        DefaultOnboardingIcon(modifier, composer, 2131231167, (changed and 0xe) or 0x30)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(103655005)
                        NewOnboardingIcon(modifier, composer, 2131231168, (changed and 0xe) or 0x30)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
