/*
 * Renders one of three composable contents, chosen by mode, from the flag, trailing function,
 * colors and content it was built with. The first constructor fixes mode to 2 and takes item
 * colors of type U0_2, while the second accepts any mode. Each branch casts trailing, colors and
 * content to what its callee needs, so they must match the mode.
 */
package app.ui.content

import B0.x_2
import androidx.compose.runtime.Composer
import app.animation.AnimationState
import app.ui.state.StateContent
import app.ui.composables.C0_2
import app.ui.composables.U0_2
import app.ui.composables.b_2
import app.ui.composables.i0_2
import i0.y_2
import q0.c_2
import q0.d_2
import u0.s_2
import kotlin.jvm.internal.Lambda

class ThemedContentLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {

    val mode: Int
    val enabled: Boolean
    /**
     * Mode 0 casts it to () -> Unit and mode 1 to Function1; only mode 2 accepts null, which
     * leaves out the icon.
     */
    val trailing: Function<*>?
    val content: Function2<*, *, *>
    /**
     * Typed Any because mode 0 reads an AnimationState, mode 1 an s_2 and mode 2 a U0_2.
     */
    val colors: Any

    constructor(
        trailing: Function2<Composer, Int, Unit>?,
        colors: U0_2,
        enabled: Boolean,
        content: Function2<Composer, Int, Unit>,
    ) : super(2) {
        this.mode = 2
        this.trailing = trailing
        this.colors = colors
        this.enabled = enabled
        this.content = content
    }

    constructor(
        enabled: Boolean,
        trailing: Function<*>,
        colors: Any,
        content: c_2,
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
                    content as c_2,
                    composer,
                    y_2.E(27697),
                )
            }

            1 -> {
                C0_2.a(
                    enabled,
                    trailing as Function1<*, *>,
                    colors as s_2,
                    content as c_2,
                    composer,
                    y_2.E(3121),
                )
            }

            else -> {
                val itemColors = colors as U0_2
                val icon = trailing as Function2<*, *, *>?

                if ((changed and 3) != 2 || !composer.skipping) {
                    // The optional icon sits in its own replaceable group, so composing with or
                    // without it keeps the group structure in step.
                    composer.startReplaceableGroup(1264683960)

                    // each color pair is picked by the enabled state
                    if (icon != null) {
                        y_2.a(
                            i0_2.a.a(x_2(if (enabled) itemColors.b else itemColors.e)),
                            d_2.e(2035552199, b_2(3, icon), composer),
                            composer,
                            56,
                        )
                    }

                    composer.endReplaceableGroup()

                    // The content call also receives icon, through Ka.c_2(5, icon, content),
                    // whether or not it is null.
                    y_2.a(
                        i0_2.a.a(x_2(if (enabled) itemColors.a else itemColors.d)),
                        d_2.e(-1728894036, Ka.c_2(5, icon, content), composer),
                        composer,
                        56,
                    )
                } else composer.skipToGroupEnd()
            }
        }
    }
}
