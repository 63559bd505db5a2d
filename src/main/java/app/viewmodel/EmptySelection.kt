package app.viewmodel

/**
 * No image chosen yet; the image source of the starting ImageSelection.
 */
data object EmptySelection : AlleDorEvent()
