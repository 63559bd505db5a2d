package app.viewmodel

/**
 * The image comes from the prediction in view: its public URL becomes the prompt's init image,
 * example image or ControlNet image, as the selection's image type says.
 */
data object PredictionSource : AlleDorEvent()
