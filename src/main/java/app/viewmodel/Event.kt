package app.viewmodel

/**
 * The base image a drawing starts from: an image at a URL (UrlEvent) or the default drawing.
 */
sealed class Event

/** The default base image of a drawing, the one the editor has when nothing else is chosen. */
data object DefaultDrawing : Event()
