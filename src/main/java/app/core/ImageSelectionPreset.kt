package app.core

/** The mask target: the drawing becomes the prediction's mask image. */
data object ImageSelectionPreset : ImageType()
