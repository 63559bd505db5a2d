package app.core

/** The default image target: the picked image becomes the prediction's init image. */
data object ImageSelectionDefaults : ImageType()
