/*
 * Combines three upstream values into one view state, with switchIndex choosing the mapping: 0
 * builds the create-button state from input validation, auth status and the user's token, 1 builds
 * the crop screen state, and any other index pairs style templates with lock states. Arguments
 * arrive untyped and are cast by position, so a caller must pass them in the order its branch
 * expects, or the cast throws.
 */
package app.core

import app.ui.compose.*
import app.viewmodel.*
import com.telvorix.alledor.domain.model.AuthStatus
import com.telvorix.alledor.domain.model.DeviceInfo
import com.telvorix.alledor.domain.model.InputValidation
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.StyleTemplate
import com.telvorix.alledor.domain.model.SubscriptionStatus
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.model.getBestViewLayout

internal class ValidationStateSuspendLambda(
    private val switchIndex: Int,
    private val owner: MainScreenObserver
) : suspend (Any?, Any?, Any?) -> Any? {

    override suspend fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        return when (switchIndex) {
            0 -> {
                val inputValidation = arg1 as InputValidation
                val authStatus = arg2 as AuthStatus
                val currentUser = arg3 as User
                val isValid = inputValidation.isValid()
                // toMutableList gives a new list, so the image and login messages below are
                // appended without touching the validation's error map.
                val errors = inputValidation.promptValidation.errors.values.toMutableList()
                if (!inputValidation.imagesValidation.initImageDownloadable) {
                    errors.add("Image not downloadable")
                }
                if (!inputValidation.imagesValidation.maskImageDownloadable) {
                    errors.add("Image Mask not downloadable")
                }
                if (!inputValidation.imagesValidation.controlnetImagesDownloadable) {
                    errors.add("Controlnet images not downloadable")
                }
                if (!inputValidation.imagesValidation.ipAdapterImagesDownloadable) {
                    errors.add("Image Prompt images not downloadable")
                }
                val connected = currentUser.token.valid
                if (!connected) {
                    errors.add("Checking token")
                }
                // A LoggingIn state counts as logged in, so no login message is added while
                // sign-in is under way.
                val loggedIn =
                    authStatus.state == AuthStatus.State.LoggedIn || authStatus.state is AuthStatus.State.LoggingIn
                if (!loggedIn) {
                    // A Failed state reports its own message, and any other state shows a generic
                    // request to log in.
                    errors.add(
                        if (authStatus.state is AuthStatus.State.Failed) authStatus.state.message
                        else "Please log in"
                    )
                }
                // The first flag needs login and a valid token, and the second needs valid input
                // and login. Empty messages are dropped and repeats are kept once, so two equal
                // prompt errors show as a single entry.
                CreateButtonState(loggedIn && connected, isValid && loggedIn, errors = errors.filter { it.isNotEmpty() }.distinct())
            }

            1 -> {
                val cropImageRequest = arg1 as CropImageRequest
                val prediction = arg2 as Prediction
                val deviceInfo = arg3 as DeviceInfo
                // With matchPrompt set, the aspect ratio comes from the prediction's prompt
                // instead of from the request.
                CropViewState(
                    uri = cropImageRequest.uri,
                    imageType = cropImageRequest.imageType,
                    aspectRatio = if (cropImageRequest.matchPrompt) prediction.prompt.aspectRatio else cropImageRequest.aspectRatio.ratio,
                    layout = deviceInfo.getBestViewLayout(),
                    prediction = prediction
                )
            }

            else -> {
                val styles = arg1 as List<StyleTemplate>
                val status = arg2 as SubscriptionStatus
                val currentUser = arg3 as User
                // Styles keep their order, and each one's lock state is worked out from its model
                // rules against the subscription status and the user.
                styles.map {
                    StyleTemplateHolder(
                        it,
                        lockState = it.modelData.metadata.rules.lockState(status, currentUser)
                    )
                }
            }
        }
    }
}
