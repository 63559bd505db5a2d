package app.core

/** The example image target: the picked image becomes the prompt's example image. */
data object ControlnetDefaults : ImageType()
