/*
 * Groups the composable panels of an editing screen. Each panel fills its slots with lambdas that
 * invoke a ContentLambda2 or FollowTabsContent with currentComposer and flags 0. Because of this,
 * the slots must only run inside composition.
 */
package app.ui.compose

import com.telvorix.alledor.domain.logic.BusinessLogic
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ScreenLayouts {

    /**
     * ContentLambda2 variants 15 and 20 fill the two slots of ToggleContent.
     */
    @Composable
    fun showPromptPanel(businessLogic: BusinessLogic) = ToggleContent(businessLogic, { ContentLambda2(businessLogic, 15).invoke(currentComposer, 0) }, { ContentLambda2(businessLogic, 20).invoke(currentComposer, 0) })

    @Composable
    fun showStylePanel(businessLogic: PredictionHandler) {
        // Each handler is remembered keyed on businessLogic and then passed through
        // rememberStableAction, so the action is rebuilt only when businessLogic changes.
        val firstAction = rememberStableAction(remember(businessLogic) { BusinessActionHandler(businessLogic, 4) })
        val secondAction = rememberStableAction(remember(businessLogic) { BusinessActionHandler(businessLogic, 5) })
        // Variant 16 fills the first slot, and the two remembered actions go to the tabs content
        // in the second slot.
        PaddedColumn({ ContentLambda2(businessLogic, 16).invoke(currentComposer, 0) }, { FollowTabsContent(businessLogic, firstAction, secondAction, 0).invoke(currentComposer, 0) })
    }

    @Composable
    fun showEditorControls(onFirst: () -> Unit, onSecond: () -> Unit) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The top button runs onSecond and the bottom button runs onFirst, so swapping the
            // arguments swaps which button fires which action.
            IconButton(
                onClick = onSecond,
                content = EditorComposables.upperButtonIcon
            )

            // Keeps an 8 dp gap between the two buttons.
            Spacer(modifier = Modifier.size(8.dp))

            IconButton(
                onClick = onFirst,
                content = EditorComposables.lowerButtonIcon
            )
        }
    }
}
