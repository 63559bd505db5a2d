/*
 * Renders one of two slot contents from three untyped fields whose types depend on kind. Kind 0
 * builds the intro showcase dialog, and any other kind draws a sparkle overlay for each list
 * entry. The fields and the scope argument are cast on every invocation, so a mismatched kind
 * throws ClassCastException.
 */
package app.ui.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import drawing.SparkleBrush
import handlers.HandlerLambda
import lambdas.ScopeLambda
import lambdas.TargetLambda
import motion.SparkleMotion
import screens.ShowcaseTarget

class SlotLambda(val kind: Int, val state: Any, val data: Any, val actions: Any) {

  @Composable
  operator fun invoke(scope: Any) {
        when (kind) {
            // Content of the intro showcase
            0 -> {
                val introState = this.state as IntroState
                val target = this.data as ShowcaseTarget
                val handler = this.actions as PredictionHandler
                val showcaseScope = scope as B4.b_2
                // Each of the six content slots builds a fresh helper from the shared intro state
                // or handler and a fixed variant number, then invokes it. The two trailing flags
                // come straight from introState.
                PromptScreensKt.FeedbackDialog(
                    { TargetLambda(target, 7)() },
                    { IntroLambda(introState, handler, 0)() },
                    { ScopeLambda(introState, handler, showcaseScope, 5)() },
                    { HandlerLambda(handler, 19)() },
                    { IntroLambda(introState, handler, 1)() },
                    { HandlerLambda(handler, 20)() },
                    introState.showHints,
                    introState.showIntro,
                )
            }
            // Content of BoxWithConstraints
            else -> {
                val list = this.state as List<SparkleData>
                val motion = this.data as SparkleMotion
                val brush = this.actions as SparkleBrush
                val constraintsScope = scope as BoxWithConstraintsScope
                // An empty list draws nothing. Otherwise each sparkle gets its own overlay,
                // sharing one motion and one brush and passing the scope's c() and b() results.
                for (sparkle in list) {
                    val scopeImpl = constraintsScope as androidx.compose.foundation.layout.c_2
                    PromptScreensKt.SparkleOverlay(
                        motion,
                        sparkle,
                        brush,
                        scopeImpl.c(),
                        scopeImpl.b(),
                    )
                }
            }
        }
    }
}
