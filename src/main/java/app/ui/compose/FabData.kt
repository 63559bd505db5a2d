/*
 * Holds a screen route and a component, each defaulting to a shared INSTANCE.
 */
package app.ui.compose

data class FabData(val route: ScreenRoute = AddPredictionEvent.INSTANCE, val icon: ComposeComponents = PromptDefaults.INSTANCE)
