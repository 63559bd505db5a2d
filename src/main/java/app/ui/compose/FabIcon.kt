package app.ui.compose

/** Which icon the floating action button shows. */
sealed interface FabIcon

/** The "add" icon. */
data object AddFabIcon : FabIcon
