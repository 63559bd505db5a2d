package app.core

import android.content.Context
import android.net.Uri
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.viewmodel.AIEdit
import app.viewmodel.AnalyticsTracker
import app.viewmodel.AuthViewModel
import app.viewmodel.BitmapInput
import app.viewmodel.ClearImage
import app.viewmodel.CropImageViewModel
import app.viewmodel.Drawing
import app.viewmodel.ErrorReporter
import app.viewmodel.FirebaseViewModel
import app.viewmodel.NavigationViewModel
import app.viewmodel.PickerRequest
import app.viewmodel.PredictionViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.UriInput
import app.viewmodel.UrlEvent2
import com.telvorix.alledor.domain.logic.BusinessLogic
import com.telvorix.alledor.domain.logic.ImageSelection
import com.telvorix.alledor.domain.model.AIEditData
import com.telvorix.alledor.domain.model.User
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
    private val imageSelectionUseCase: ImageSelectionUseCase,
    private val navigateToPicker: SelectImageNavigator,
    private val aiEditLauncher: AIEditNavigator,
    eventLogger: AnalyticsTracker,
) : LifecycleEventObserver {

    private val eventLogger: ErrorReporter = eventLogger

    private val uriToBitmapUseCase = UriToBitmapUseCase(context)

    /** Uploader for the signed-in user's images. */
    private val userFlow = firebaseViewModel.user
        .filterNotNull()
        .map { ImageUploader(it) }
        .distinctUntilChanged()

    private suspend fun collectCropSelections() {
        cropImageViewModel.imageSelections.collect { onImageSelected(it) }
    }

    private suspend fun collectPredictionSelections() {
        predictionViewModel.imageSelections.collect { onImageSelected(it) }
    }

    private suspend fun onImageSelected(selection: ImageSelection) {
        // Each selection reads the current user once, so every upload in it uses the same id.
        val user = authViewModel.user.first()
        val prompt = predictionViewModel.prediction.first().prompt
        selectImage(selection, user) { selected -> predictionViewModel.setSelectedImage(selected) }
    }

    /** Storage path segments for an image of the given type. */
    private fun storagePath(imageType: ImageType): List<String> = when (imageType) {
        ImageType.Init -> listOf("init")
        ImageType.Mask -> listOf("mask")
        ImageType.Example -> listOf("example")
        is ImageType.ControlNet -> listOf("controlnet", imageType.model)
        is ImageType.IpAdapter -> listOf("ip_adapter", imageType.adapter.type)
        is ImageType.Avatar -> listOf("avatar")
    }

    private suspend fun selectImage(
        selection: ImageSelection,
        user: User,
        onSelected: (SelectedImage) -> Unit,
    ) {
        val imageType = selection.imageType
        // A selection may call onSelected twice: first with a local Uri, then with the uploaded
        // one. Callers must accept the later value replacing the earlier one.
        when (val imageSource = selection.imageSource) {
            Drawing -> {
                val uploader = userFlow.first()
                // The uploader is read before the callback because the callback is not suspending.
                // The upload then runs in the prediction view model's scope, so it can outlive
                // this collector.
                imageSelectionUseCase(imageType) { image: ImageBitmap ->
                    predictionViewModel.viewModelScope.launch {
                        uploader.uploadImage(user.id, image, storagePath(imageType))
                            .onSuccess { onSelected(SelectedImage(it, imageType)) }
                    }
                }
            }
            PickerRequest.Open -> {
                navigateToPicker { uri: Uri -> onSelected(SelectedImage(uri, imageType)) }
            }
            is BitmapInput -> {
                // Show the local image right away while it is uploaded
                if (imageSource.uri != Uri.EMPTY) {
                    onSelected(SelectedImage(imageSource.uri, imageType))
                }
                // Avatars go through uploadAvatar. Every other type goes through uploadImage under
                // its own storage path.
                if (imageType is ImageType.Avatar) {
                    val uploader = userFlow.first()
                    uploader.uploadAvatar(user.id, imageSource.bitmap, storagePath(imageType))
                        .onSuccess { onSelected(SelectedImage(it, imageType)) }
                        .onFailure { eventLogger.reportError(it, "ImageManager.selectImage.Avatar") }
                } else {
                    val uploader = userFlow.first()
                    uploader.uploadImage(user.id, imageSource.bitmap, storagePath(imageType))
                        .onSuccess { onSelected(SelectedImage(it, imageType)) }
                        .onFailure { eventLogger.reportError(it, "ImageManager.selectImage.Bitmap") }
                }
            }
            is UriInput -> {
                onSelected(SelectedImage(imageSource.uri, imageType))
                // The local Uri is shown first. It is then decoded to a bitmap so it can be
                // uploaded, and a decode failure is reported with the same tag as an upload
                // failure.
                uriToBitmapUseCase.execute(imageSource.uri)
                    .onSuccess { bitmap ->
                        val uploader = userFlow.first()
                        uploader.uploadImage(user.id, bitmap.asImageBitmap(), storagePath(imageType))
                            .onSuccess { onSelected(SelectedImage(it, imageType)) }
                            .onFailure { eventLogger.reportError(it, "ImageManager.selectImage.Uri") }
                    }
                    .onFailure { eventLogger.reportError(it, "ImageManager.selectImage.Uri") }
            }
            is UrlEvent2 -> {
                // Remote URLs are used as they are, with no upload.
                onSelected(SelectedImage(Uri.parse(imageSource.url), imageType))
            }
            is AIEdit -> {
                // The share link is built from the source user's id and the prediction id.
                val shareUrl =
                    "https://app.imagegen.example/predictions/copy/${imageSource.userId}/${imageSource.prediction.id}"
                val data = AIEditData(
                    Uri.parse(imageSource.imageUrl),
                    shareUrl,
                    imageSource.action,
                    imageSource.prediction,
                )
                // An AI edit leaves this screen's selection unchanged and hands the data to the
                // launcher.
                aiEditLauncher(data)
            }
            is ClearImage, PickerRequest.Idle, PickerRequest.Dismissed -> Unit
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Collectors start only on ON_CREATE. They run in the owner's lifecycleScope and stop when
        // that scope is cancelled.
        if (event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch {
                // The two sources are collected in parallel so that one never blocks the other.
                launch { collectCropSelections() }
                launch { collectPredictionSelections() }
            }
        }
    }
}
