/*
 * Serves as one composable lambda for two unrelated screens, chosen by switching. Branch 0 draws a
 * ButtonRow whose view state comes from a PredictionHandler. Any other value draws four bottom-bar
 * navigation items. The four untyped constructor values are cast differently in each branch, so
 * the caller must pass them in the shape the chosen branch expects.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.model.ViewState
import app.ui.selector.ViewStateSelectorLambda
import com.telvorix.alledor.domain.model.UserProfile

class FeedContentLambda2(
    private val `this$0`: Any?,
    private val `$onNavigate`: Any?,
    private val `$navigateToArt`: Any?,
    private val `$userProfile`: Any?,
    private val switching: Int
) : @Composable (Any?) -> Unit {
  // Runs the composable body selected by [switching].
  @Composable
  override fun invoke(startGeneration: Any?) {
    when (switching) {
      // Value 0 casts the argument to a Modifier, and any other value casts it to a RowScope, so a
      // mismatched argument throws ClassCastException.
      0 -> buttonRow(startGeneration as Modifier)
      else -> bottomBarItems(startGeneration as RowScope)
    }
  }

  @Composable
  fun buttonRow(modifier: Modifier) {
    // In this branch the four fields must be a PredictionHandler, a ButtonRowController and two
    // MutableState holders.
    val predictionHandler = `this$0` as PredictionHandler
    val controller = `$onNavigate` as ButtonRowController
    val colorDialogState = `$navigateToArt` as MutableState<*>
    val showAdvanced = `$userProfile` as MutableState<*>
    // The selector is remembered so the same instance survives recomposition.
    val viewState: ViewState = collectMappedState(
            predictionHandler.predictionState,
            remember { ViewStateSelectorLambda(1) })
    // The handler is rebuilt only when controller, colorDialogState or predictionHandler changes,
    // so a new showAdvanced holder alone keeps the old handler.
    val onClick = remember(controller, colorDialogState, predictionHandler) {
      ButtonRowActionLambda(controller, predictionHandler, colorDialogState, showAdvanced, 0)
    }
    ButtonRow(modifier, viewState, onClick)
  }

  @Composable
  fun bottomBarItems(bottomAppBarScope: RowScope) {
    // In this branch the same fields must be the current Route, a route callback, an art callback
    // and a nullable UserProfile.
    val currentRoute = `this$0` as Route
    val onNavigate = `$onNavigate` as (Route) -> Unit
    val navigateToArt = `$navigateToArt` as () -> Unit
    val userProfile = `$userProfile` as UserProfile?
    with(bottomAppBarScope) {
      NavigationBarItem(
              selected = currentRoute == Route.Home,
              onClick = { onNavigate(Route.Home) },
              icon = homeIcon)
      NavigationBarItem(
              selected = currentRoute == Route.Uploads,
              onClick = { onNavigate(Route.Uploads) },
              icon = uploadsIcon)
      // A 96 dp gap separates the first two items from the last two.
      Spacer(Modifier.width(96.dp))
      NavigationBarItem(
              selected = currentRoute == Route.Profile,
              onClick = { onNavigate(Route.Profile) },
              icon = { ProfileIcon(userProfile) })
      // The art item is never marked selected, and its click calls navigateToArt directly instead
      // of passing a route.
      NavigationBarItem(
              selected = false,
              onClick = navigateToArt,
              icon = createArtIcon)
    }
  }
}
