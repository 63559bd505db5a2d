package app.ui.compose

/** One side of the screen, for insets that are padded only when they reach into that side. */
enum class InsetSide {
    /**
     * Start and End depend on layout direction; they are not fixed left and right.
     */
    Start,
    End,
    Top,
    Bottom,
}
