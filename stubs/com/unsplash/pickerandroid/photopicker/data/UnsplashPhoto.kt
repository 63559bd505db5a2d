// Stand-in for the Unsplash photo picker's data classes (com.github.unsplash:unsplash-photopicker-android), which
// Maven Central does not serve: the code only names this type; the photos it shows are the app's own
// com.telvorix.alledor.unsplash.UnsplashPhoto.
package com.unsplash.pickerandroid.photopicker.data

class UnsplashPhoto
