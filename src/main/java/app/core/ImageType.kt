package app.core

/**
 * Base of the image targets an uploaded or picked image is meant for (init, mask, controlnet,
 * IP-adapter, avatar); each target is a subclass.
 */
sealed class ImageType
