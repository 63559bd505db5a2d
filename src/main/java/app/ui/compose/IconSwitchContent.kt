/*
 * Maps an onboarding step index to a drawable and the composable that draws it. Each of the four
 * branches checks whether the state's layout is DefaultOnboardingLayout.Default. If it is, a plain
 * icon goes through IconWithCaption; otherwise a different, mostly circled drawable goes through
 * IconBadge. The caller supplies the modifier, which is passed unchanged to whichever composable
 * runs.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Onboarding icon picked by [kind]; its style follows the state's layout.
class IconSwitchContent(
    val kind: Int,
    val state: OnboardingViewState,
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        when (kind) {
            0 -> {
                if (state.layout == DefaultOnboardingLayout.Default) {
                    IconWithCaption(modifier, R.drawable.profile_24)
                } else {
                    IconBadge(modifier, R.drawable.circle_person_24)
                }
            }

            1 -> {
                if (state.layout == DefaultOnboardingLayout.Default) {
                    IconWithCaption(modifier, R.drawable.write_24)
                } else {
                    IconBadge(modifier, R.drawable.pencil_24)
                }
            }

            2 -> {
                if (state.layout == DefaultOnboardingLayout.Default) {
                    IconWithCaption(modifier, R.drawable.docs_24)
                } else {
                    IconBadge(modifier, R.drawable.circle_docs_24)
                }
            }

            else -> {
                // Any kind other than 0, 1 and 2, including negative values, falls back to the
                // globe icons.
                if (state.layout == DefaultOnboardingLayout.Default) {
                    IconWithCaption(modifier, R.drawable.globe_24)
                } else {
                    IconBadge(modifier, R.drawable.circle_globe_24)
                }
            }
        }
    }
}
