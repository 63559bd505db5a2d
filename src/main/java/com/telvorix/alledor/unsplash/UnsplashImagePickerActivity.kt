package com.telvorix.alledor.unsplash

import activity.ComponentActivity
import android.os.Bundle
import compose.setContent
import view.configureWindow

class UnsplashImagePickerActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The true argument is passed to the shared window setup before any content is set.
        configureWindow(window, true)
        setContent {
            // The activity itself is passed as the context for the screen.
            UnsplashImageScreen(context = this)
        }
    }
}
