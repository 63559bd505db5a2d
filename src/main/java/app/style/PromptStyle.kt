/*
 * Swaps the style applied to a Prompt: it removes the old style's text from the positive and
 * negative prompts, appends the new style's text and settings, and tidies the whitespace.
 */
package app.style

import app.ui.compose.StyleTemplateHolder
import app.ui.compose.cleanCommaList
import app.ui.compose.collapseWhitespace
import com.telvorix.alledor.domain.model.Model
import com.telvorix.alledor.domain.model.Prompt
import com.telvorix.alledor.domain.model.StyleTemplate

/**
 * Strips the text of the prompt's current style and appends the text of the new one, taking the
 * new style's model, guidance and steps (moved here from FlagProvider, the merged class that held it),
 * as the extension that PromptUpdater imports.
 */
fun Prompt.applyStyle(
    promptStyleTemplate: StyleTemplate,
    styleTemplateHolders: List<StyleTemplateHolder>,
): Prompt {
    val currentPrompt = this
    val styleTemplate = promptStyleTemplate
    val selectedStyles = styleTemplateHolders
    // Picking the style already applied returns the prompt untouched.
    if (currentPrompt.style_id == styleTemplate.id) return currentPrompt

    // Taken even from the empty StyleTemplate(), so clearing a style also resets the model.
    val model: Model = styleTemplate.modelData.model

    val prompts = selectedStyles.map {
        it.styleTemplate
    }
    var updatedPrompt = currentPrompt.prompt
    var negativePrompt = currentPrompt.negative_prompt
    var guidanceScale = currentPrompt.guidance_scale
    var numInferenceSteps = currentPrompt.num_inference_steps
    var styleId = currentPrompt.style_id
    // Only a holder whose id matches the current style_id strips text.
    prompts.forEachIndexed { index, styleTemplate ->
        if (currentPrompt.style_id == styleTemplate.id) {
            // Each phrase is removed both as stored and in its cleanCommaList-trimmed form, so it
            // goes whichever form the prompt holds.
            updatedPrompt = updatedPrompt.replace(styleTemplate.prediction.prompt.prompt, "")
            updatedPrompt =
                updatedPrompt.replace(
                    cleanCommaList(styleTemplate.prediction.prompt.prompt).trim(),
                    ""
                )
            negativePrompt =
                negativePrompt.replace(styleTemplate.prediction.prompt.negative_prompt, "")
            negativePrompt = negativePrompt.replace(
                cleanCommaList(styleTemplate.prediction.prompt.negative_prompt).trim(),
                ""
            )
        }
    }
    // StyleTemplate() means no style. The empty template keeps the current guidance and steps and
    // sets style_id to "none" when a style was set, otherwise keeps the empty id.
    styleId = if (styleTemplate != StyleTemplate()) {
        val appendMain = styleTemplate.prediction.prompt
        // Appended with no separator; for example "cat, oil painting" minus ", oil painting" plus
        // ", watercolor" gives "cat, watercolor".
        updatedPrompt += appendMain.prompt
        negativePrompt += appendMain.negative_prompt
        guidanceScale = appendMain.guidance_scale
        numInferenceSteps = appendMain.num_inference_steps
        styleTemplate.id
    } else {
        if (currentPrompt.style_id.isNotEmpty()) "none" else styleId
    }
    // collapseWhitespace closes the gaps left by removal and appending.
    return currentPrompt.copy(
        prompt = updatedPrompt.collapseWhitespace(),
        guidance_scale = guidanceScale,
        num_inference_steps = numInferenceSteps,
        negative_prompt = negativePrompt.collapseWhitespace(),
        model_data = model,
        model = model.model,
        style_id = styleId
    )
}
