package app.viewmodel

/**
 * The image is to be picked from the user's predictions, on the select-prediction-image screen.
 */
data object ImagePickerSource : AlleDorEvent()
