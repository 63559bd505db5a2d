package app.viewmodel

/**
 * The image is to be picked from the device, with the system's picker.
 */
data object DefaultImageSource : AlleDorEvent()
