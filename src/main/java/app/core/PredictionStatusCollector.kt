/*
 * Maps prediction statuses to navigation. Completion returns the user to the chat or the landing
 * page, and any error opens the NSFW view.
 */
package app.core

import app.viewmodel.NavigationViewModel
import app.viewmodel.PredictionViewModel
import com.telvorix.alledor.domain.model.PredictionStatus
import app.ui.compose.ChatRoute
import app.ui.compose.LandingPage
import app.ui.compose.NsfwViewRoute
import app.ui.compose.ScreenRoute
import kotlinx.coroutines.flow.FlowCollector

object PredictionStatusCollectorHelper {

    fun collectPredictionStatus(
        predictionViewModel: PredictionViewModel,
        navigationViewModel: NavigationViewModel
    ): FlowCollector<PredictionStatus> = FlowCollector {
        if (it == PredictionStatus.Complete) {
            val currentRoute: ScreenRoute = predictionViewModel.userStateFlow.value
            // The route is read from userStateFlow when Complete arrives. If it equals ChatRoute,
            // the app navigates to the chat again; any other route leads to LandingPage.route5.
            if (currentRoute == ChatRoute.INSTANCE) navigationViewModel.navigate(ChatRoute.INSTANCE)
            else navigationViewModel.navigate(LandingPage.route5)
        } else if (it is PredictionStatus.Error) {
            // Every Error subtype goes here, whatever its cause. Statuses other than Complete and
            // Error cause no navigation.
            navigationViewModel.navigate(NsfwViewRoute.Instance)
        }
    }
}
