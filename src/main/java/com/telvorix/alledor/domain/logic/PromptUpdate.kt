/*
 * Defines a closed set of prompt edit messages, one subclass per kind of change, each carrying
 * only the data for that change. No logic runs here: whatever consumes a PromptUpdate picks the
 * case by its subclass and reads its fields. Data classes give each message value equality.
 */
package com.telvorix.alledor.domain.logic

import app.ui.compose.ScaleChangeData
import app.viewmodel.SelectionAction
import com.telvorix.alledor.domain.model.Estimate
import com.telvorix.alledor.domain.model.IpAdapterImage
import com.telvorix.alledor.domain.model.Lora
import com.telvorix.alledor.domain.model.ModelData
import com.telvorix.alledor.domain.model.PromptSize

/**
 * Because the class is sealed, a when over PromptUpdate can be exhaustive without an else branch,
 * so adding a subclass makes every such exhaustive when fail to compile until it handles the new
 * case.
 */
sealed class PromptUpdate {
    data class AddLora(val lora: Lora) : PromptUpdate()

    /**
     * Defaults let this be built from preprocessor and url alone, whereas ControlnetUpdate
     * requires all four values.
     */
    data class Controlnet(
        val preprocessor: String,
        val url: String,
        val processedUrl: String = "",
        val estimate: Estimate = Estimate()
    ) :
        PromptUpdate()

    data class ControlnetDelete(val preprocessor: String) : PromptUpdate()

    data class ControlnetScale(val preprocessor: String, val scale: Float) : PromptUpdate()

    data class ControlnetUpdate(
        val preprocessor: String,
        val url: String,
        val processedUrl: String,
        val estimate: Estimate
    ) :
        PromptUpdate()

    data class ExampleImage(val url: String) : PromptUpdate()
    /**
     * Scale, strength, seed and steps arrive as raw Strings; nothing here parses or range-checks
     * them.
     */
    data class GuidanceScale(val scale: String) : PromptUpdate()

    data class InitImage(val url: String) : PromptUpdate()

    data class IpAdapter(val ipAdapterImage: IpAdapterImage) : PromptUpdate()
    data class IpAdapterImageDelete(val image: IpAdapterImage) : PromptUpdate()
    data class IpAdapterScaleChange(val scaleChangeData: ScaleChangeData) : PromptUpdate()

    data class LoraWeight(val lora: Lora, val weight: Float) : PromptUpdate()

    data class MaskImage(val url: String) : PromptUpdate()

    data class Model(val modelData: ModelData) : PromptUpdate()

    data class NegativePrompt(val text: String) : PromptUpdate()
    /**
     * None is a data object, so every reference is the same single instance.
     */
    data object None : PromptUpdate()
    data class PromptStrength(val strength: String) : PromptUpdate()
    data class PromptText(val text: String) : PromptUpdate()

    data class RemoveLora(val lora: Lora) : PromptUpdate()

    data class Seed(val seed: String) : PromptUpdate()

    data class Size(val promptSize: PromptSize) : PromptUpdate()
    data class Steps(val steps: String) : PromptUpdate()

    data class Style(val styleAction: SelectionAction) : PromptUpdate()

    data class TriggerWord(val lora: Lora, val triggerWord: String, val add: Boolean) : PromptUpdate()

}
