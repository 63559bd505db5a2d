/*
 * Renders an info card from values read out of the view model's state holder. When the image
 * validation is not valid, it also overlays a status row with a small spinner. The view model must
 * also be a NavigationHost, since every read goes through its stateHolder, and each result is cast
 * straight to the type the card needs.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.viewmodel.ImageValidation

object InfoCardScreen {

@Composable
fun InfoCard(viewModel: PredictionHandler) {

    // Each selector is remembered, so the same selector instance is passed on every recomposition.
    // Indexes 20 through 23 pick, in order, the float, the title, the subtitle and the validation
    // value.
    val state = (viewModel as NavigationHost).stateHolder.collectAsStateWithLifecycle(
        remember { ViewStateSelector(20) }) as Float
    val title = (viewModel as NavigationHost).stateHolder.collectAsStateWithLifecycle(
        remember { ViewStateSelector(21) }) as String
    val subtitle = (viewModel as NavigationHost).stateHolder.collectAsStateWithLifecycle(
        remember { ViewStateSelector(22) }) as String
    val imageValidation = (viewModel as NavigationHost).stateHolder.collectAsStateWithLifecycle(
        remember { ViewStateSelector(23) }) as ImageValidation


    Box {
        // The button callback is rebuilt only when subtitle or viewModel changes, so it always
        // carries the subtitle currently shown as the button text. The float state is passed in
        // the description slot.
        InfoBlock(
            title = title,
            description = state,
            buttonText = subtitle,
            onButtonClick = remember(subtitle, viewModel) { SwitchLambda(19, subtitle, viewModel) })

        // Pending validation: show the message with a small progress indicator in the bottom corner
        if (!imageValidation.valid)
            // This row is declared after InfoBlock inside the same Box, so it draws on top of the
            // card, pinned to the start of its bottom edge.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .background(Color.Black)
                    .padding(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = imageValidation.error,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelSmall
                )
                Spacer(modifier = Modifier.width(4.dp))


                CircularProgressIndicator(
                    modifier = Modifier.size(12.dp),
                    color = MaterialTheme.colorScheme.onSurface
                )

            }
    }

}
}
