/*
 * Renders one of several prompt, consent, rating and editor screens chosen by an integer variant,
 * handing each screen the same pair of callbacks. The constructor stores the variant and the
 * callbacks, and invoke, called from a composable context, branches on the variant and emits that
 * screen's composable. To show a different screen, construct with a different variant. Variants 7
 * and 12 lay out their content inline, and variant 10 reuses variant 12 by building a nested
 * instance.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

class ContentLambda(unused: Int, val variant: Int, val onAction: () -> Unit, val onCancel: () -> Unit) {

    /**
     * Takes the variant last and supplies 0 for the leading Int, so callers pass only the two
     * callbacks and the variant.
     */
    constructor(onAction: () -> Unit, onCancel: () -> Unit, variant: Int) : this(0, variant, onAction, onCancel)

  @Composable
  operator fun invoke() {
        // Several numbers share a screen: 2 and 5 both show ConsentScaffold, 4 and 6 show
        // ConsentPrompt, and 8 and 9 show showEditorControls. A new screen needs its own branch
        // before else, because any unlisted number, including a negative one, falls through to
        // ActionDialog.
        when (variant) {
            0 -> {
                ComposeScreensKt.AccountSettings(onAction, onCancel)
            }
            1 -> {
                DialogScreens.ChoiceDialog(onAction, onCancel)
            }
            2 -> {
                PredictionScreens.ConsentScaffold(onAction, onCancel)
            }
            3 -> {
                PredictionScreens.ConsentDialog(onAction, onCancel)
            }
            4 -> {
                PredictionScreens.ConsentPrompt(onAction, onCancel)
            }
            5 -> {
                PredictionScreens.ConsentScaffold(onAction, onCancel)
            }
            6 -> {
                PredictionScreens.ConsentPrompt(onAction, onCancel)
            }
            7 -> {
                // Inline layout: a primary button wired to onAction, then a dismiss TextButton
                // wired to onCancel, with gaps of 12dp and 16dp before the closing maybe-later
                // text.
                Column(
                    verticalArrangement = Arrangement.c,
                    horizontalAlignment = u0.c_2.n,
                ) {
              PromptScreensKt.TextActionButton(
                            text = stringResource(R.string.lets_go),
                            onClick = onAction
                        )
              Spacer(modifier = Modifier.height(12.dp))
              TextButton(onClick = onCancel, content = ButtonLabels.dismissLabel)
              Spacer(modifier = Modifier.height(16.dp))
              Text(
                            text = stringResource(R.string.maybe_later),
                            color = B0.x_2.b,
                            style = MaterialTheme.typography.g,
                        )
            }
            }
            8 -> {
                ScreenLayouts.showEditorControls(onAction, onCancel)
            }
            9 -> {
                ScreenLayouts.showEditorControls(onAction, onCancel)
            }
            10 -> {
                // Wraps variant 12's layout in ContentBox by constructing a nested ContentLambda
                // with variant 12 and invoking it. Any edit to branch 12 therefore also changes
                // what variant 10 shows.
                ContentBox(content = { ContentLambda(onAction, onCancel, 12)() })
            }
            11 -> {
                PredictionScreens.RateAppDialog(onAction, onCancel)
            }
            12 -> {
                // Inline layout for the custom-models upload screen: a picture at 40% of the
                // available width, then title and description text, then a full-width outlined
                // confirm button and a secondary dismiss button.
                Column(
                    verticalArrangement = Arrangement.f,
                    horizontalAlignment = u0.c_2.n,
                ) {
                    Image(
                        painter = painterResource(R.drawable.painting2),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(
                            0.4f,
                        ),
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                    Text(
                        text = stringResource(R.string.upload_custom_models_title),
                        fontWeight = i1.B_2.h,
                        style = MaterialTheme.typography.m,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.instantly_upgrade_art_models),
                        style = MaterialTheme.typography.k,
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                    // Enabled is fixed to true, so this button can always trigger onAction.
                    PromptScreensKt.OutlinedActionButton(
                        modifier = Modifier.fillMaxWidth(1.0f),
                        enabled = true,
                        onClick = onAction,
                        content = ButtonLabels.confirmLabel,
                    )
                    TextButton(onClick = onCancel, content = ButtonLabels.secondaryDismissLabel)
                }
            }
            13 -> {
                PredictionScreens.RateAppPrompt(onAction, onCancel)
            }
            else -> {
                PredictionScreens2.ActionDialog(onAction, onCancel)
            }
        }
    }
}
