package com.telvorix.alledor.unsplash

import androidx.activity.ComponentActivity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat

class UnsplashImagePickerActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The true argument is passed to the shared window setup before any content is set.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        setContent {
            // The activity itself is passed as the context for the screen.
            UnsplashImageScreen(context = this)
        }
    }
}
