/*
 * Runs the image-handling coroutine for the owner. The constructor keeps its collaborators through
 * other declared types. On ON_CREATE, a new ImageCoroutine receives them along with the auth and
 * prediction view models, the owner and this manager's image cache, and is invoked in the owner's
 * lifecycleScope.
 */
package com.telvorix.alledor

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telvorix.alledor.domain.logic.BusinessLogic
import com.telvorix.alledor.ui.ImageRequestHandler
import com.unsplash.pickerandroid.photopicker.data.UnsplashPhoto
import kotlinx.coroutines.launch
import qd.ImageCache
import qd.ImageCoroutine
import qd.PhotoPickedCallback
import td.AuthViewModel
import td.PredictionViewModel
import xn.z0_2

class ImageManager(
    private val predictionViewModel: PredictionViewModel,
    businessLogic: ImageRequestHandler,
    private val authViewModel: AuthViewModel,
    imageFetcher: ImageFetchAction,
    photoPickedCallback: PhotoPickedCallback,
) : LifecycleEventObserver {

    private val businessLogic: BusinessLogic = businessLogic

    /**
     * The fetcher is a suspending function that takes an ImageSource and a callback accepting a
     * Uri.
     */
    private val imageFetcher: suspend (ImageSource, (Uri) -> Unit) -> Unit = imageFetcher

    private val photoPickedCallback: ((Uri, UnsplashPhoto) -> Unit) -> Unit = photoPickedCallback

    /**
     * There is one cache per manager, so every ImageCoroutine this manager launches shares it.
     */
    private val imageCache = ImageCache()

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            owner.lifecycleScope.launch(z0_2.a) {
                ImageCoroutine(
                    predictionViewModel = predictionViewModel,
                    businessLogic = businessLogic,
                    authViewModel = authViewModel,
                    imageFetcher = imageFetcher,
                    photoPickedCallback = photoPickedCallback,
                    imageCache = imageCache,
                    owner = owner
                ).invoke()
            }
        }
    }
}
