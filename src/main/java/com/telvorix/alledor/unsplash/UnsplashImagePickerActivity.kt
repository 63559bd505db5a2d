package com.telvorix.alledor.unsplash

import androidx.activity.ComponentActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.core.view.WindowCompat
import app.core.UserProvider
import unsplash.SearchScreen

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

    companion object {
        fun createIntent(context: Context) = Intent(context, UnsplashImagePickerActivity::class.java)
    }
}

/**
 * The photo search; a picked photo is the activity's result (its regular-size URL as the data and
 * the photo under UserProvider.EXTRA_PHOTO), and closing the search cancels.
 */
@Composable
fun UnsplashImageScreen(context: ComponentActivity) {
    SearchScreen(
        onImageSelected = { photo ->
            context.setResult(
                Activity.RESULT_OK,
                Intent().setData(Uri.parse(photo.urls.regular)).putExtra(UserProvider.EXTRA_PHOTO, photo)
            )
            context.finish()
        },
        onClose = { context.finish() }
    )
}
