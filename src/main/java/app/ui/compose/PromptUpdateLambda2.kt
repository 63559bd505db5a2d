/*
 * Sends prompt updates to a PredictionHandler, with switching choosing one of three bodies. Each
 * body reads the current text from promptState and sends it as the first entry, so every update
 * carries the latest text.
 */
package app.ui.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.viewmodel.SelectionAction
import com.telvorix.alledor.domain.logic.PromptUpdate

class PromptUpdateLambda2(
    private val `this$0`: PredictionHandler,
    private val `$promptState`: MutableState<TextFieldValue>,
    private val switching: Int
) : (Any?) -> Any? {
  // Runs the lambda body selected by [switching].
  override fun invoke(styleAction: Any?): Any? {
    // Value 0 expects a SelectionAction and value 1 a PromptUpdate, and both return Unit. Any
    // other value expects a DisposableEffectScope.
    return when (switching) {
      0 -> invoke(styleAction as SelectionAction)
      1 -> invoke(styleAction as PromptUpdate)
      else -> promptDisposableEffect(styleAction as DisposableEffectScope)
    }
  }

  fun invoke(styleAction: SelectionAction) {
    // The list holds the text first and then the style. onStyleAction is called only after
    // updatePrompt.
    `this$0`.updatePrompt(listOf(
          PromptUpdate.PromptText(`$promptState`.value.annotatedString.text),
          PromptUpdate.Style(styleAction))
    )
    `this$0`.onStyleAction(styleAction)
  }

  fun invoke(promptUpdate: PromptUpdate) {
  `this$0`.updatePrompt(listOf(
          PromptUpdate.PromptText(`$promptState`.value.annotatedString.text),
          promptUpdate)
    )
  }

  fun promptDisposableEffect(scope: DisposableEffectScope): DisposableEffectResult {
    // On dispose only the text is pushed, and it is read from the state at disposal time, not when
    // the effect was set up.
    return scope.onDispose {
      `this$0`.updatePrompt(listOf(
                PromptUpdate.PromptText(`$promptState`.value.annotatedString.text))
      )
    }
  }
}
