package app.viewmodel

/**
 * The image is to be found on Unsplash, with the photo picker (UnsplashImagePickerActivity).
 */
data object UnsplashSource : AlleDorEvent()
