package app.ui.compose

/**
 * Groups the style callbacks so one value can be passed to the tool style view; being a data
 * class, equal lambdas make equal instances.
 */
data class ToolStyleViewCallbacks(
    val onStyleAction: (ToolStyleAction) -> Unit,
    val onLockedStyleSelected: () -> Unit,
)
