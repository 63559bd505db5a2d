/*
 * Carries what one crop needs: source URI, aspect ratio, prompt matching and image type.
 */
package app.core

data class CropImageRequest(
    val uri: String,
    val aspectRatio: CropAspectRatio,
    val matchPrompt: Boolean,
    val imageType: ImageType
)
