/*
 * Carries one CropImageRequest as a CallbackCommand; equality and hashing follow the request.
 */
package app.core

data class CropImage(val cropImageRequest: CropImageRequest) : CallbackCommand()
