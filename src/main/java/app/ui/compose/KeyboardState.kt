package app.ui.compose

/** Whether the software keyboard is shown. */
enum class KeyboardState {
    /**
     * Two values only, so a when over KeyboardState needs just these branches.
     */
    Opened,
    Closed,
}
