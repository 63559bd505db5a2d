/*
 * Routes image selections from the crop and prediction view models into the prediction prompt or
 * the user's avatar. Once the lifecycle owner reaches ON_CREATE, collectors pair each selection
 * with the current signed-in user and pass it to selectImage. Depending on the source, selectImage
 * opens the picker, waits for an Unsplash pick, uploads a bitmap, or opens AI editing. Each
 * resulting ImagePayload goes to onImagePayload, which turns it into a list of PredictionUpdate
 * values for the prediction view model. A local image can produce two payloads: one shown right
 * away and one for the uploaded copy.
 */
package app.core

import android.content.Context
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.viewmodel.AIEdit
import app.viewmodel.AnalyticsTracker
import app.viewmodel.AuthViewModel
import app.viewmodel.AvatarUpdateEmitter
import app.viewmodel.Bitmap
import app.viewmodel.CropImageViewModel
import app.viewmodel.DefaultImageSource
import app.viewmodel.Drawing
import app.viewmodel.EmptySelection
import app.viewmodel.FirebaseViewModel
import app.viewmodel.ImagePickerSource
import app.viewmodel.NavigationViewModel
import app.viewmodel.PredictionSource
import app.viewmodel.PredictionViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.UnsplashSource
import app.viewmodel.Uri as UriInput
import app.viewmodel.Url
import app.ui.compose.CropImage
import com.telvorix.alledor.domain.logic.BusinessLogic
import com.telvorix.alledor.domain.logic.ImageSelection
import com.telvorix.alledor.domain.logic.PredictionUpdate
import com.telvorix.alledor.domain.logic.PromptUpdate
import com.telvorix.alledor.domain.model.AIEditData
import com.telvorix.alledor.domain.model.UnsplashData
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.unsplash.UnsplashPhoto
import com.telvorix.alledor.domain.use_case.UriToBitmapUseCase
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Handles image selections coming from the crop and prediction screens and
 * turns them into images for the current user.
 */
class ImageManager(
    private val context: Context,
    private val predictionViewModel: PredictionViewModel,
    private val cropImageViewModel: CropImageViewModel,
    private val navigationViewModel: NavigationViewModel,
    private val profileViewModel: ProfileViewModel,
    private val businessLogic: BusinessLogic,
    private val authViewModel: AuthViewModel,
    firebaseViewModel: FirebaseViewModel,
    private val serviceManagerViewModel: AdManagerViewModel,
    private val navigateToPicker: MainActivityLaunchCoroutine,
    private val photoPickedCallback: MainActivityActions,
    private val aiEditLauncher: (AIEditData) -> Unit,
    eventLogger: AnalyticsTracker,
) : LifecycleEventObserver {

    private val eventLogger: AnalyticsTracker = eventLogger

    /**
     * Turns content Uris into bitmaps so they can be uploaded like Bitmap selections.
     */
    private val uriToBitmapUseCase = UriToBitmapUseCase(context)

    /** Uploader for the signed-in user's images. */
    private val userFlow = firebaseViewModel.datasource(eventLogger)
        .filterNotNull()
        .map { AvatarBitmapSaver(it) }
        .distinctUntilChanged()

    /**
     * Suspends for as long as the flow runs, so it is launched in its own coroutine beside the
     * other collectors.
     */
    private suspend fun collectCropSelections() {
        cropImageViewModel.imageSelections.collect { onImageSelected(it) }
    }

    private suspend fun collectPredictionSelections() {
        predictionViewModel.selectionEventsFlow.collect { onImageSelected(it) }
    }

    private suspend fun onImageSelected(selection: ImageSelection) {
        // Takes the user current at selection time, suspending until the flow emits.
        val user = authViewModel.userAsSignedInUdcFlow.first()
        // The callback can run more than once for one selection, for example with the local Uri
        // and again with the uploaded one.
        selectImage(selection, user) { selected -> onImagePayload(selected) }
    }

    /**
     * Puts a selected image where its type says: the prompt's init, mask or example image, a
     * ControlNet guide or an IP-Adapter image, or the user's avatar.
     */
    private fun onImagePayload(imagePayload: ImagePayload) {
        val uri = imagePayload.uri
        // Updates are gathered so the prompt change and any Unsplash change are published together
        // in one publishList call.
        val newUpdates = mutableListOf<PredictionUpdate>()
        val imageType = imagePayload.imageType
        when (imageType) {
            ImageSelectionDefaults -> {
                newUpdates.add(PredictionUpdate.PromptUpdate(PromptUpdate.InitImage(uri.toString())))
            }
            ImageSelectionPreset -> {
                newUpdates.add(PredictionUpdate.PromptUpdate(PromptUpdate.MaskImage(uri.toString())))
            }
            ControlnetDefaults -> {
                newUpdates.add(PredictionUpdate.PromptUpdate(PromptUpdate.ExampleImage(uri.toString())))
            }
            is Controlnet -> {
                newUpdates.add(
                    PredictionUpdate.PromptUpdate(
                        PromptUpdate.Controlnet(
                            imageType.preprocessor,
                            uri.toString()
                        )
                    )
                )
            }
            is IpAdapterAction -> {
                newUpdates.add(
                    PredictionUpdate.PromptUpdate(
                        PromptUpdate.IpAdapter(
                            imageType.ipAdapterImage.copy(
                                url = uri.toString()
                            )
                        )
                    )
                )
            }
            is Avatar -> {
                // An avatar adds no prompt update; since this method is not suspending, the avatar
                // write is launched in the profile view model's scope.
                profileViewModel.viewModelScope.launch {
                    AvatarUpdateEmitter(profileViewModel, imageType.userId, uri.toString()).run()
                }
            }
        }

        val unsplashPhoto = imagePayload.unsplashPhoto
        // A payload carrying a photo publishes its Unsplash data. An init image without a photo
        // publishes an UnsplashData built with defaults. Other types without a photo add nothing,
        // so an avatar without a photo publishes an empty list.
        when {
            unsplashPhoto != null -> {
                newUpdates.add(
                    PredictionUpdate.UnsplashImage(
                        UnsplashData(unsplashPhoto)
                    )
                )
            }
            imageType == ImageSelectionDefaults -> {
                newUpdates.add(
                    PredictionUpdate.UnsplashImage(
                        UnsplashData()
                    )
                )
            }
        }
        // Called even when the list is empty.
        predictionViewModel.publishList(newUpdates)
    }

    /** Storage path segments for an image of the given type. */
    private fun storagePath(imageType: ImageType): List<String> = when (imageType) {
        // The path names the image's role; for example, a Controlnet type yields ["controlnet",
        // its preprocessor], and an IP-Adapter type yields ["ip_adapter", the image's type].
        ImageSelectionDefaults -> listOf("init")
        ImageSelectionPreset -> listOf("mask")
        ControlnetDefaults -> listOf("example")
        is Controlnet -> listOf("controlnet", imageType.preprocessor)
        is IpAdapterAction -> listOf("ip_adapter", imageType.ipAdapterImage.type)
        is Avatar -> listOf("avatar")
    }

    private suspend fun selectImage(
        selection: ImageSelection,
        user: User,
        onSelected: (ImagePayload) -> Unit,
    ) {
        val imageType = selection.imageType
        when (val imageSource = selection.imageSource) {
            // The device's picker hands its image back as a Uri selection on the crop view model.
            DefaultImageSource -> {
                // No payload is produced here; the picked image comes back later through the crop
                // selections collector.
                navigateToPicker(imageType)
            }
            UnsplashSource -> {
                // The callback's untyped arguments are cast to Uri and UnsplashPhoto, and the
                // photo travels in the payload so onImagePayload adds an Unsplash update.
                photoPickedCallback({ uri: Any?, photo: Any? -> onSelected(ImagePayload(uri as Uri, imageType, photo as UnsplashPhoto)) })
            }
            is Bitmap -> {
                // Show the local image right away while it is uploaded
                if (imageSource.imageUri != Uri.EMPTY) {
                    onSelected(ImagePayload(imageSource.imageUri, imageType))
                }
                // Avatar and other types differ only in the upload method and the error tag
                // reported on failure.
                if (imageType is Avatar) {
                    // Suspends until the datasource has emitted a non-null value for the signed-in
                    // user.
                    val uploader = userFlow.first()
                    uploader.saveAvatarBitmap(user.id, imageSource.bitmap, storagePath(imageType))
                        .onSuccess { onSelected(ImagePayload(it, imageType)) }
                        .onFailure { eventLogger.reportError(it, "ImageManager.selectImage.Avatar") }
                } else {
                    val uploader = userFlow.first()
                    uploader.saveInitBitmap(user.id, imageSource.bitmap, storagePath(imageType))
                        .onSuccess { onSelected(ImagePayload(it, imageType)) }
                        .onFailure { eventLogger.reportError(it, "ImageManager.selectImage.Bitmap") }
                }
            }
            is UriInput -> {
                // The local Uri is published first; it is then decoded and uploaded, and on
                // success the uploaded Uri is published as a second payload.
                onSelected(ImagePayload(imageSource.imageUri, imageType))
                // A decoding failure and an upload failure are both reported under the same tag,
                // and neither publishes anything further.
                uriToBitmapUseCase.execute(imageSource.imageUri)
                    .onSuccess { bitmap ->
                        val uploader = userFlow.first()
                        uploader.saveInitBitmap(user.id, bitmap, storagePath(imageType))
                            .onSuccess { onSelected(ImagePayload(it, imageType)) }
                            .onFailure { eventLogger.reportError(it, "ImageManager.selectImage.Uri") }
                    }
                    .onFailure { eventLogger.reportError(it, "ImageManager.selectImage.Uri") }
            }
            is Url -> {
                // A remote URL is used as given, with no upload.
                onSelected(ImagePayload(Uri.parse(imageSource.url), imageType))
            }
            is AIEdit -> {
                // The share URL is built from the selection's user id and prediction id.
                val shareUrl =
                    "https://app.imagegen.example/predictions/copy/${imageSource.userId}/${imageSource.prediction.id}"
                val data = AIEditData(
                    Uri.parse(imageSource.imageUrl),
                    shareUrl,
                    imageSource.aiEditAction,
                    imageSource.prediction,
                )
                // The AI edit screen takes over from here, and no payload is published for this
                // selection.
                aiEditLauncher(data)
            }
            // Drawings, the user's predictions and the prediction in view are handled where the
            // selection is first read (PredictionCollector).
            is Drawing, ImagePickerSource, PredictionSource, EmptySelection -> Unit
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Collectors start only on ON_CREATE and run in the owner's lifecycleScope, which cancels
        // them when the owner is destroyed.
        if (event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch {
                // Each collector gets its own child coroutine because each one suspends
                // indefinitely and would otherwise block the ones after it.
                launch { collectCropSelections() }
                launch { collectPredictionSelections() }
                // A crop request opens the crop screen.
                launch { cropImageViewModel.cropImageRequests.collect { navigationViewModel.navigate(CropImage.INSTANCE) } }
            }
        }
    }
}
