/*
 * Acts as a one-argument function whose index, fixed at construction, picks the value it pulls out
 * of its argument. Every index casts the argument, so a wrong argument type throws
 * ClassCastException. Index 0 expects a StateEvent, and all others expect a PredictionViewState.
 * The returned values are plain properties, paths several levels deep such as the prompt's fields,
 * or simple checks derived from them. The function returns Any?, so callers must cast the result
 * back to the type their index yields.
 */
package app.ui.compose

class PropertySelector(val index: Int) :
    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (index) {
            // The cast only checks that the argument is a StateEvent; nothing is read from it, and
            // Unit is returned.
            0 -> {
                p1 as StateEvent
                return Unit
            }
            1 -> return (p1 as PredictionViewState).showImagesButton
            2 -> return (p1 as PredictionViewState).imageViewState
            3 -> return (p1 as PredictionViewState).loadingViewState
            4 -> return (p1 as PredictionViewState).editViewState
            5 -> return (p1 as PredictionViewState).loraViewState
            // This reaches through prediction and prompt, so it changes whenever either object is
            // replaced.
            6 -> return (p1 as PredictionViewState).prediction.prompt.prompt
            7 -> return (p1 as PredictionViewState).promptViewState
            8 -> return (p1 as PredictionViewState).fabData
            9 -> return (p1 as PredictionViewState).styleViewState
            10 -> return (p1 as PredictionViewState).loadingViewState.progress
            11 -> return (p1 as PredictionViewState).modelViewState
            12 -> return (p1 as PredictionViewState).generationState.request.model.id
            13 -> return (p1 as PredictionViewState).userSettings.nsfwFilter
            14 -> return (p1 as PredictionViewState).userSettings.isAgreeNSFW
            15 -> return (p1 as PredictionViewState).feedViewState
            16 -> return (p1 as PredictionViewState).prediction.prompt.negative_prompt
            17 -> return (p1 as PredictionViewState).negativePromptSuggestions
            18 -> return (p1 as PredictionViewState).promptSuggestions
            19 -> return (p1 as PredictionViewState).negativePromptSuggestions
            20 -> return (p1 as PredictionViewState).prediction.prompt.mask_image
            21 -> return (p1 as PredictionViewState).prediction.prompt.aspectRatio
            // This yields a Boolean rather than the string: for example, an init_image of length 0
            // gives false, and any non-empty one gives true.
            22 -> return (p1 as PredictionViewState).prediction.prompt.init_image.length > 0
            23 -> return (p1 as PredictionViewState).showImagesButton
            24 -> return (p1 as PredictionViewState).prediction.prompt.aspectRatio
            25 -> return (p1 as PredictionViewState).prediction.prompt.example_image
            26 -> return (p1 as PredictionViewState).prediction.prompt.example_image.length > 0
            27 -> return (p1 as PredictionViewState).showImagesButton
            28 -> return (p1 as PredictionViewState).userProfile.user.isAnonymous
            else -> return (p1 as PredictionViewState).shareViewState.isVisible
        }
    }
}
