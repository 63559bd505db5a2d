package app.viewmodel

/**
 * Where an image selection comes from, or what it asks for: an image by Uri, Url, Bitmap or
 * Drawing, an AIEdit request, or EmptySelection while nothing is chosen.
 */
sealed class AlleDorEvent
