/*
 * Turns a prediction, its input validation results and remote config into an
 * AddPredictionViewState for the add-prediction screen. build starts from the given initial state
 * and existing advanced options, and keeps the user's expanded sections unless an input problem
 * forces a section open. It also sets feature gates from remote config or alpha status, builds
 * error lists for ControlNet and IP-Adapter, and estimates a time from the prompt's size, steps,
 * pipeline name and extras. The builder keeps only the observer, so each call depends only on its
 * arguments and that observer.
 */
package app.core

import app.ui.compose.AddPredictionViewState
import app.ui.compose.AdvancedOptionsViewState
import app.ui.compose.copy
import app.ui.compose.ControlnetSetting
import app.ui.compose.FidelitySliderState
import app.ui.compose.IpAdapterSetting
import app.ui.compose.StepsSliderState
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.model.DeviceInfo
import com.telvorix.alledor.domain.model.InputValidation
import com.telvorix.alledor.domain.model.Lora
import com.telvorix.alledor.domain.model.ModelData
import com.telvorix.alledor.domain.model.ModelHolder
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PromptSuggestions
import com.telvorix.alledor.domain.model.RemoteConfig
import com.telvorix.alledor.domain.model.StyleTemplate
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.model.getBestViewLayout
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class PredictionStateBuilder(private val viewModel: MainScreenObserver) {
    /**
     * with(viewModel) makes the observer the receiver for the whole body, so its members and
     * extensions are in scope while the state is built.
     */
    suspend fun build(
        initialState: AddPredictionViewState,
        models: Iterable<ModelHolder>,
        prediction: Prediction,
        inputValidation: InputValidation,
        deviceInfo: DeviceInfo,
        currentUser: User,
        remoteConfig: RemoteConfig,
        selectedStyle: StyleTemplate,
        promptSuggestions: PromptSuggestions,
        existingAdvancedOptions: AdvancedOptionsViewState,
    ): AddPredictionViewState = with(viewModel) {
        // Finds the model whose id matches the prompt's model_id. If none matches, a default
        // ModelData() is used, so the constraint and metadata reads below still have something to
        // read.
        val modelData = models
            .find { it.modelData.model.model_id == prediction.prompt.model_data.model_id }
            ?.modelData ?: ModelData()
        val baseState = initialState
        val baseAdvancedOptions = existingAdvancedOptions
        // Basic inputs count as usable only when both the init image and the mask image are
        // downloadable.
        val hasBaseInputImages = inputValidation.imagesValidation.initImageDownloadable &&
                inputValidation.imagesValidation.maskImageDownloadable
        val hasControlNetInputImages =
            inputValidation.imagesValidation.controlnetImagesDownloadable
        // The size check passes when the "size" error list is missing or empty; a missing key
        // gives true.
        val promptSizePrompt =
            inputValidation.promptValidation.errors["size"]?.isEmpty() ?: true
        val hasPromptSize = promptSizePrompt
        val hasIpAdapterInputImages =
            inputValidation.imagesValidation.ipAdapterImagesDownloadable
        // showBasic stays true only when every input check passes and the incoming state already
        // had it on. Any single failing check turns it off.
        val showBasic = hasBaseInputImages && hasControlNetInputImages &&
                hasIpAdapterInputImages && hasPromptSize &&
                baseState.showBasic
        // The create button is enabled only for a user with a non-empty id whose prompt differs
        // from the remote default prompt.
        val isUserPredictionEdited = prediction.prompt != remoteConfig.defaultPrompt &&
                currentUser.id.isNotEmpty()
        // The result is a copy of initialState with the fields below replaced; every other field
        // carries over unchanged.
        baseState.copy(
            advancedOptionsViewState = run {
                // Advanced options are rebuilt from scratch, except the expanded-sections state,
                // which starts from existingAdvancedOptions. ControlNet, LoRA and IP-Adapter are
                // allowed by remote config or for alpha users, while paint-by-example follows
                // remote config alone.
                AdvancedOptionsViewState(
                    stepsSliderState = run {
                        val stepRegex = modelData.metadata.constraints.step_range
                        // An unparsable num_inference_steps string falls back to 1 step.
                        StepsSliderState(
                            stepRange = stepRegex,
                            steps = prediction.prompt.num_inference_steps.toIntOrNull() ?: 1,
                            stepsSuggestion = promptSuggestions.stepsSuggestion
                        )
                    },
                    allowControlNet = remoteConfig.allowControlNet || currentUser.isAlpha(),
                    allowLoras = remoteConfig.allowLoras || currentUser.isAlpha(),
                    allowPaintByExample = remoteConfig.allowPaintByExample,
                    allowIPAdapter = remoteConfig.allowIPAdapter || currentUser.isAlpha(),
                    controlnetSetting = run {
                        // Collects error string ids, and the setting is enabled only when the list
                        // is empty. A prompt with an init image, or a model without ControlNet
                        // support, each adds an error and disables it.
                        buildList {
                            if (prediction.prompt.init_image.isNotEmpty()) {
                                add(R.string.controlnet_error_initimage)
                            }
                            val allowedControlnet =
                                modelData.metadata.allowControlnet
                            if (!allowedControlnet) {
                                add(R.string.model_does_not_support_controlnet)
                            }
                        }.let { error ->
                            ControlnetSetting(
                                enabled = error.isEmpty(),
                                errors = error,
                            )
                        }
                    },
                    ipAdapterSetting = run {
                        // Same rule as ControlNet: an init image or a model lacking IP-Adapter
                        // support adds an error and disables the setting.
                        buildList {
                            if (prediction.prompt.init_image.isNotEmpty()) {
                                add(R.string.ipadapter_error_initimage)
                            }
                            val allowedIpAdapter =
                                modelData.metadata.allowIpAdapter
                            if (!allowedIpAdapter) {
                                add(R.string.model_does_not_support_ipadapter)
                            }
                        }.let { error ->
                            IpAdapterSetting(
                                enabled = error.isEmpty(),
                                errors = error,
                            )
                        }
                    },
                    expandedSectionsState =
                        baseAdvancedOptions.expandedSectionsState.copy(
                            initImageView = if (hasBaseInputImages &&
                                prediction.prompt.init_image.isEmpty()
                            ) {
                                // The init image section keeps its earlier expanded state only
                                // when the base images are downloadable and no init image is set.
                                // Otherwise it is forced open, so any prompt with an init image
                                // shows that section.
                                baseAdvancedOptions.expandedSectionsState.initImageView
                            } else {
                                true
                            },
                            sizeView = if (hasPromptSize) {
                                // A size error forces the size section open.
                                baseAdvancedOptions.expandedSectionsState.sizeView
                            } else {
                                true
                            },
                            controlnetView = if (hasControlNetInputImages &&
                                !prediction.prompt.hasControlnet()
                            ) {
                                // The ControlNet section opens if its images are not downloadable
                                // or the prompt already uses ControlNet.
                                baseAdvancedOptions.expandedSectionsState.controlnetView
                            } else {
                                true
                            },
                            ipAdapterView = if (hasIpAdapterInputImages) {
                                // Unlike ControlNet, the IP-Adapter section opens only on
                                // undownloadable images, not merely because images are present.
                                baseAdvancedOptions.expandedSectionsState.ipAdapterView
                            } else {
                                true
                            },
                        ),
                    fidelitySliderState = FidelitySliderState(
                        guidanceScale = prediction.prompt.guidance_scale,
                        cfgRange = modelData.metadata.constraints.cfg_range,
                        cfgSuggestion = promptSuggestions.cfgSuggestion
                    ),
                )
            },
            selectedStyle = selectedStyle,
            showBasic = showBasic,
            estimatedTime = run {
                // The estimate multiplies the pixel area by a chain of cost factors, divides by
                // 2800 and rounds to a whole number.
                val prompt = prediction.prompt
                // Unparsable width, height or step strings each fall back to 1.
                val width = prompt.width.toIntOrNull() ?: 1
                val height = prompt.height.toIntOrNull() ?: 1
                val area = width * height
                val steps = prompt.num_inference_steps.toIntOrNull() ?: 1
                // Turbo pipelines cost one unit per 25 steps plus one, using integer division: 4
                // steps give 1.0 and 50 steps give 3.0.
                val stepsCost = if (prompt.model_data.pipeline.lowercase()
                        .contains("turbo")
                ) {
                    (steps / 25 + 1).toDouble()
                } else {
                    steps.toDouble()
                }
                // ESRGAN pipelines replace the step cost with a flat 4.0. These two checks
                // lowercase the name first.
                val modelCosts = if (prompt.model_data.pipeline.lowercase()
                        .contains("esrgan")
                ) {
                    4.0
                } else {
                    stepsCost
                }
                val initCost = if (prompt.init_image.isNotEmpty()) 1.5 else 1.0
                val style = 1.0
                val controlnet = if (prompt.controlnet.isNotEmpty()) 1.25 else 1.0
                // From here on the pipeline name is matched case-sensitively.
                val pipeline = prompt.model_data.pipeline
                val xlCost = if (pipeline.contains("XL")) 1.5 else 1.0
                // RMBG replaces the XL factor with 0.1, and SegmentAnything2 then replaces
                // whatever came before with 0.1.
                val modelModifier = if (pipeline.contains("RMBG")) 0.1 else xlCost
                val alphaCost = if (pipeline.contains("SegmentAnything2")) 0.1 else modelModifier
                // The remaining pipeline checks add to the factor rather than replace it. A name
                // containing only XL and ControlNet gives 1.5 + 0.25 = 1.75.
                val fluxCost = if (pipeline.contains("FluxSchnellPipeline")) {
                    alphaCost + 7.5
                } else {
                    alphaCost
                }
                val controlnetModifier = if (pipeline.contains("ControlNet")) {
                    fluxCost + 0.25
                } else {
                    fluxCost
                }
                val ipaModifier = if (pipeline.contains("IPAdapter")) {
                    controlnetModifier + 0.25
                } else {
                    controlnetModifier
                }
                val multiModifier = if (pipeline.contains("Multi")) {
                    ipaModifier + 0.25
                } else {
                    ipaModifier
                }
                val pipelineModifier = if (pipeline.contains("StableDiffusion3Pipeline")) {
                    multiModifier + 0.5
                } else {
                    multiModifier
                }
                // Each <name:weight> LoRA tag in the prompt adds 0.1 to the multiplier
                val promptCost = Regex("<([^:]+):([^>]+)>").findAll(prompt.prompt)
                    .map { Lora(it.value) }
                    .sumOf { 0.1 } + 1
                // promptCost is 1 plus 0.1 per tag, rounded to one decimal; three tags give 1.3.
                val roundedCost = (promptCost * 10).roundToInt() / 10.0

                // Each IP-Adapter image adds 0.04, so two images give 1.08.
                val ipaCost = if (prompt.ip_adapter.images.isNotEmpty()) {
                    0.04 * prompt.ip_adapter.images.size + 1
                } else {
                    1.0
                }
                // The 3.5-medium model name gives a factor of 3.5, and a name with 3.5-large alone
                // gives 1.0 + 4.8 = 5.8.
                val stepsModifier =
                    if (prompt.model_data.model.contains("stable-diffusion-3.5-medium")) {
                        3.5
                    } else {
                        1.0
                    }
                val largeModifier =
                    if (prompt.model_data.model.contains("stable-diffusion-3.5-large")) {
                        stepsModifier + 4.8
                    } else {
                        stepsModifier
                    }
                // With 1024x1024, 30 steps on a non-turbo pipeline and every other factor at 1.0,
                // the cost is 1048576 * 30 / 2800 ≈ 11234.74, which rounds to 11235.
                val cost =
                    area * modelCosts * initCost * style * controlnet * pipelineModifier *
                            roundedCost * ipaCost * largeModifier / 2800
                cost.roundToLong()
            },
            showSuggestions = prediction.publicUrl.isEmpty(),
            currentPrediction = prediction,
            canPressCreateButton = isUserPredictionEdited,
            viewLayout = deviceInfo.getBestViewLayout(),
            allowChat = currentUser.isAlpha() || remoteConfig.allowChat,
            showPromptEnhancementButton = currentUser.isAlpha(),
        )
    }
}
