/*
 * Produces the next Prompt from the current one and a single PromptUpdate, branching on the
 * update's type. The guidance scale and step count are stored as strings: parsed numbers outside
 * the model's constraint range are clamped to its bounds, and text that does not parse keeps the
 * old value. A model switch carries steps and guidance over only when the constraint ranges match
 * and the current value is in range; otherwise it uses the new model's defaults. LoRA tags and
 * trigger words are edited as text inside the comma-separated prompt, with applyTriggerWord shared
 * by the TriggerWord and RemoveLora branches.
 */
package app.ui.compose

import app.style.applyStyle
import app.viewmodel.ResetStyleAction
import app.viewmodel.SelectById
import app.viewmodel.SelectTag
import app.viewmodel.Select
import com.telvorix.alledor.domain.logic.PromptUpdate
import com.telvorix.alledor.domain.model.Model
import com.telvorix.alledor.domain.model.ModelData
import com.telvorix.alledor.domain.model.ModelHolder
import com.telvorix.alledor.domain.model.Prompt
import com.telvorix.alledor.domain.model.StyleTemplate
import kotlin.math.abs

/**
 * Holds no state, so every result depends only on the arguments passed in.
 */
object PromptUpdater {
    /**
     * modelData is the currently selected model and supplies the ranges for clamping, and
     * styleTemplateHolders is read only by the Style branch. A few branches leave through an early
     * return, which skips the when's value.
     */
    fun applyUpdate(
        currentPrompt: Prompt,
        promptUpdate: PromptUpdate,
        modelData: ModelData,
        styleTemplateHolders: List<StyleTemplateHolder>,
        models: List<ModelHolder>,
        defaultModels: Map<String, Model>,
    ): Prompt {
        return when (promptUpdate) {
            is PromptUpdate.None -> currentPrompt
            is PromptUpdate.PromptText -> {
                currentPrompt.copy(prompt = promptUpdate.text)
            }

            is PromptUpdate.GuidanceScale -> {
                // Example with cfg_range 1.0..20.0: "25" becomes "20", because 20.0 minus 20 is
                // below 0.0001. A min of 1.5 would stay "1.5". An in-range "7.50" is kept exactly
                // as typed, and "abc" falls back to the current value.
                var newGuidanceScale = promptUpdate.scale
                val originalScale = currentPrompt.guidance_scale
                val checkInRange = newGuidanceScale.toFloatOrNull()
                if (checkInRange != null) {
                    val cfgRange = modelData.metadata.constraints.cfg_range
                    // Whole values are written without a decimal part
                    if (checkInRange < cfgRange.min) {
                        val min = cfgRange.min
                        val wholeMin = min.toInt()
                        newGuidanceScale = if (abs(min - wholeMin) < 0.0001f) wholeMin.toString() else min.toString()
                    } else if (checkInRange > cfgRange.max) {
                        val max = cfgRange.max
                        val wholeMax = max.toInt()
                        newGuidanceScale = if (abs(max - wholeMax) < 0.0001f) wholeMax.toString() else max.toString()
                    }
                } else {
                    newGuidanceScale = originalScale
                }
                currentPrompt.copy(guidance_scale = newGuidanceScale)
            }

            is PromptUpdate.Seed -> {
                val newSeed = promptUpdate.seed
                currentPrompt.copy(seed = newSeed)
            }

            is PromptUpdate.Steps -> {
                // Same clamping as guidance scale but with integers: with step_range 10..50, "5"
                // becomes "10", "80" becomes "50", and text that does not parse keeps the prompt's
                // current steps.
                var newStep = promptUpdate.steps
                val originalStep = currentPrompt.num_inference_steps
                val checkInRange = newStep.toIntOrNull()
                if (checkInRange != null) {
                    val stepRange = modelData.metadata.constraints.step_range
                    if (checkInRange < stepRange.min) {
                        newStep = stepRange.min.toString()
                    } else if (checkInRange > stepRange.max) {
                        newStep = stepRange.max.toString()
                    }
                } else {
                    newStep = originalStep
                }
                currentPrompt.copy(num_inference_steps = newStep)
            }

            is PromptUpdate.Size -> {
                // Width and height are stored as strings, like steps and guidance scale.
                val size = promptUpdate.promptSize
                currentPrompt.copy(width = size.width.toString(), height = size.height.toString())
            }

            is PromptUpdate.NegativePrompt -> {
                currentPrompt.copy(negative_prompt = promptUpdate.text)
            }

            is PromptUpdate.InitImage -> {
                currentPrompt.copy(init_image = promptUpdate.url)
            }

            is PromptUpdate.MaskImage -> {
                currentPrompt.copy(mask_image = promptUpdate.url)
            }

            is PromptUpdate.PromptStrength -> {
                currentPrompt.copy(prompt_strength = promptUpdate.strength)
            }

            is PromptUpdate.ControlnetDelete -> {
                currentPrompt.removeControlnet(promptUpdate.preprocessor)
            }

            is PromptUpdate.ControlnetScale -> {
                val cNet = currentPrompt.getControlnet(promptUpdate.preprocessor)
                val newControlnet = cNet.copy(scale = promptUpdate.scale)
                currentPrompt.updateControlNet(newControlnet)
            }

            is PromptUpdate.Controlnet -> {
                currentPrompt.addControlnet(
                    imageUrl = promptUpdate.url,
                    preprocessor = promptUpdate.preprocessor,
                    processed_image_url = promptUpdate.processedUrl,
                    estimate = promptUpdate.estimate,
                )
            }

            is PromptUpdate.ControlnetUpdate -> {
                // Acts only when an existing controlnet has the same image_url. The first such
                // match calls addControlnet with the new data and returns at once, and with no
                // match the prompt comes back unchanged.
                val cont = currentPrompt.controlnet
                if (!cont.isNullOrEmpty()) {
                    for (controlNet in cont) {
                        if (controlNet.image_url == promptUpdate.url) {
                            return currentPrompt.addControlnet(
                                imageUrl = promptUpdate.url,
                                preprocessor = promptUpdate.preprocessor,
                                processed_image_url = promptUpdate.processedUrl,
                                estimate = promptUpdate.estimate,
                            )
                        }
                    }
                }
                currentPrompt
            }

            is PromptUpdate.ExampleImage -> {
                currentPrompt.copy(example_image = promptUpdate.url)
            }

            is PromptUpdate.Model -> {
                // Steps survive only if both models have equal step_range and the current value
                // fits the old range. For example, with equal 1..50 ranges "30" is kept, but any
                // range difference or an out-of-range value gives the new model's default.
                val newModelData = promptUpdate.modelData
                val modelHasSameSteps =
                    modelData.metadata.constraints.step_range == newModelData.metadata.constraints.step_range
                val stepsMatch = isIntInRange(
                    modelData.metadata.constraints.step_range,
                    currentPrompt.num_inference_steps
                )
                val newSteps = if (modelHasSameSteps && stepsMatch) {
                    currentPrompt.num_inference_steps
                } else {
                    newModelData.metadata.constraints.step_range.default.toString()
                }
                // Guidance scale follows the same rule as steps, using cfg_range and float
                // parsing.
                val modelHasSameCfg =
                    modelData.metadata.constraints.cfg_range == newModelData.metadata.constraints.cfg_range
                val cfgMatch = isFloatInRange(
                    modelData.metadata.constraints.cfg_range,
                    currentPrompt.guidance_scale,
                )
                val newCfg = if (modelHasSameCfg && cfgMatch) {
                    currentPrompt.guidance_scale
                } else {
                    newModelData.metadata.constraints.cfg_range.default.toString()
                }
                // The new model data keeps the ip_adapter scale from the current prompt's
                // model_data, so a user's adapter scale survives a model change.
                currentPrompt.copy(
                    model = newModelData.model.model,
                    model_data = newModelData.model.copy(
                        ip_adapter = newModelData.model.ip_adapter.copy(
                            scale = currentPrompt.model_data.ip_adapter.scale
                        )
                    ),
                    num_inference_steps = newSteps,
                    guidance_scale = newCfg,
                )
            }

            is PromptUpdate.Style -> {
                // Each branch hands applyStyle a template together with the holder list, and
                // ResetStyleAction passes a fresh default StyleTemplate.
                when (val styleAction = promptUpdate.styleAction) {
                    is ResetStyleAction -> {
                        val newPromptStyleTemplate = StyleTemplate()
                        currentPrompt.applyStyle(newPromptStyleTemplate, styleTemplateHolders)
                    }

                    is SelectTag, is Select -> {
                        // For SelectTag the cast yields null, so the prompt is returned unchanged;
                        // only Select carries a selectedStyle to apply.
                        val newPromptStyleTemplate = styleAction as? Select
                            ?: return currentPrompt
                        currentPrompt.applyStyle(
                            promptStyleTemplate = newPromptStyleTemplate.selectedStyle,
                            styleTemplateHolders = styleTemplateHolders,
                        )
                    }

                    is SelectById -> {
                        // An id with no matching holder returns the prompt unchanged instead of
                        // applying anything.
                        val newPromptStyleTemplate = styleAction
                        val selStyleHolder = styleTemplateHolders.firstOrNull {
                            it.styleTemplate.id == newPromptStyleTemplate.id
                        } ?: return currentPrompt
                        currentPrompt.applyStyle(
                            promptStyleTemplate = selStyleHolder.styleTemplate,
                            styleTemplateHolders = styleTemplateHolders,
                        )
                    }
                }
            }

            is PromptUpdate.AddLora -> {
                // Appends the tag with a leading comma and no space, using the LoRA's default
                // weight, and does not check for an existing tag, so adding the same LoRA twice
                // gives two tags.
                currentPrompt.copy(
                    prompt = currentPrompt.prompt +
                            ",<LoRA:${promptUpdate.lora.name}:${promptUpdate.lora.default_weight}>"
                )
            }

            is PromptUpdate.RemoveLora -> {
                // Trigger words are removed first through applyTriggerWord, which also rewrites
                // the separators as ", ". The LoRA tag is stripped afterwards, matching any case
                // and any weight. Only the tag text is removed, so the separator that preceded it
                // stays in the prompt.
                val baseLora = promptUpdate.lora
                var newPrompt = currentPrompt

                baseLora.trigger_words.forEach { trigger_word ->
                    newPrompt = applyTriggerWord(
                        PromptUpdate.TriggerWord(baseLora, trigger_word, false),
                        newPrompt,
                    )
                }

                newPrompt.copy(
                    prompt = newPrompt.prompt.replace(
                        Regex(
                            pattern = "<LoRA:${Regex.escape(promptUpdate.lora.name)}:(.*?)>",
                            option = RegexOption.IGNORE_CASE
                        ),
                        ""
                    )
                )
            }

            is PromptUpdate.LoraWeight -> {
                // Rewrites every matching tag, in any letter case, to the new weight, using the
                // name's casing from the update.
                val newPrompt = currentPrompt.prompt.replace(
                    Regex(
                        pattern = "<LoRA:${Regex.escape(promptUpdate.lora.name)}:(.*?)>",
                        option = RegexOption.IGNORE_CASE
                    ),
                    "<LoRA:${promptUpdate.lora.name}:${promptUpdate.weight}>"
                )
                currentPrompt.copy(prompt = newPrompt)
            }

            is PromptUpdate.IpAdapter -> {
                val ipAdapter = currentPrompt.ip_adapter
                // Replaces an image with the same id, or adds a new one. Either way the image ends
                // up last: with [a, b, c] and an updated b, the result is [a, c, b].
                val newIpAdapter = ipAdapter.copy(images = ipAdapter.images.filterNot {
                    it.id == promptUpdate.ipAdapterImage.id
                } + promptUpdate.ipAdapterImage)
                currentPrompt.copy(ip_adapter = newIpAdapter)
            }

            is PromptUpdate.IpAdapterImageDelete -> {
                val ipAdapter = currentPrompt.ip_adapter
                val newIpAdapter = ipAdapter.copy(images = ipAdapter.images.filterNot {
                    // Removal compares whole images with equality, not just ids, so only an equal
                    // image is dropped.
                    it == promptUpdate.image
                })
                currentPrompt.copy(ip_adapter = newIpAdapter)
            }

            is PromptUpdate.IpAdapterScaleChange -> {
                // The scale lives in model_data's ip_adapter, not the prompt-level ip_adapter used
                // by the image branches above.
                val ipAdapter = currentPrompt.model_data.ip_adapter
                val newIpAdapter = ipAdapter.copyWithScaleChange(promptUpdate.scaleChangeData)
                currentPrompt.copy(model_data = currentPrompt.model_data.copy(ip_adapter = newIpAdapter))
            }

            is PromptUpdate.TriggerWord ->
                applyTriggerWord(promptUpdate, currentPrompt)
        }
    }

    /**
     * Exposed as a static method for Java callers, and also used by applyUpdate for TriggerWord
     * and RemoveLora.
     */
    @JvmStatic
    fun applyTriggerWord(
        promptUpdate: PromptUpdate.TriggerWord,
        currentPrompt: Prompt,
    ): Prompt {
        val adding = promptUpdate.add
        val tw = promptUpdate.triggerWord.trim()
        // Splitting, trimming and dropping blank pieces normalises the prompt even when nothing is
        // added or removed. For example, "a,b ,,c" with "d" added becomes "a, b, c, d".
        val tags = currentPrompt.prompt.split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
        val mutableTags = tags.toMutableList()
        if (adding) {
            // The match is exact and case-sensitive, so "Cat" is added even if "cat" is present,
            // and duplicates already in the prompt stay.
            if (!mutableTags.contains(tw)) {
                mutableTags.add(tw)
            }
        } else {
            // Removes every exact occurrence of the trimmed trigger word.
            mutableTags.removeAll { it == tw }
        }
        val newPrompt = mutableTags.joinToString(", ")
        return currentPrompt.copy(prompt = newPrompt)
    }
}
