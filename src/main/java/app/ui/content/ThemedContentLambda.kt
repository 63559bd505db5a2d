package app.ui.content

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import app.animation2.AnimationState
import app.ui.state.StateContent
import app.ui.composables.C0_2
import androidx.compose.material3.MenuItemColors
import app.ui.composables.b_2
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier

/**
 * Composable body shared by three call sites, where mode picks the branch. Only mode 2 reads the
 * changed flags itself; modes 0 and 1 hand fixed flag values to their targets.
 */
class ThemedContentLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {

    val mode: Int
    val enabled: Boolean
    val trailing: Function<*>?
    val content: Function2<*, *, *>
    val colors: Any

    /**
     * Always builds mode 2. colors must be a U0_2 and trailing may be null, which drops the icon
     * slot.
     */
    constructor(
        trailing: Function2<Composer, Int, Unit>?,
        colors: MenuItemColors,
        enabled: Boolean,
        content: Function2<Composer, Int, Unit>,
    ) : super(2) {
        this.mode = 2
        this.trailing = trailing
        this.colors = colors
        this.enabled = enabled
        this.content = content
    }

    /**
     * changed is accepted but never stored. mode must be 0 or 1 to match the casts in invoke,
     * because any other value falls to the branch that expects U0_2 colors.
     */
    constructor(
        enabled: Boolean,
        trailing: Function<*>,
        colors: Any,
        content: ComposableLambda,
        changed: Int,
        mode: Int,
    ) : super(2) {
        this.mode = mode
        this.enabled = enabled
        this.trailing = trailing
        this.colors = colors
        this.content = content
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {

        when (mode) {

            0 -> {
                StateContent(
                    enabled,
                    trailing as () -> Unit,
                    colors as AnimationState,
                    content as ComposableLambda,
                    composer,
                    updateChangedFlags(27697),
                )
            }

            1 -> {
                C0_2.a(
                    enabled,
                    trailing as Function1<*, *>,
                    colors as Modifier,
                    content as ComposableLambda,
                    composer,
                    updateChangedFlags(3121),
                )
            }

            else -> {
                // Mode 2 here can only come from the first constructor, so this cast matches what
                // that constructor stored.
                val itemColors = colors as MenuItemColors
                val icon = trailing as Function2<*, *, *>?

                if ((changed and 3) != 2 || !composer.skipping) {
                    // Opening and closing this group whether or not an icon is present keeps the
                    // slot layout the same across recompositions.
                    composer.startReplaceableGroup(1264683960)

                    // each color pair is picked by the enabled state
                    if (icon != null) {
                        CompositionLocalProvider(
                            LocalContentColor.provides(if (enabled) itemColors.leadingIconColor else itemColors.disabledLeadingIconColor),
                            rememberComposableLambda(2035552199, b_2(3, icon), composer),
                            composer,
                            56,
                        )
                    }

                    composer.endReplaceableGroup()

                    // The outer slot is always emitted. The icon is passed through so the inner
                    // content can lay out with or without it.
                    CompositionLocalProvider(
                        LocalContentColor.provides(if (enabled) itemColors.textColor else itemColors.disabledTextColor),
                        rememberComposableLambda(-1728894036, Ka.c_2(5, icon, content), composer),
                        composer,
                        56,
                    )
                } else composer.skipToGroupEnd()
            }
        }
    }
}
