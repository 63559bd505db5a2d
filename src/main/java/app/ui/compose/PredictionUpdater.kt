/*
 * Turns a PredictionUpdate into the next Prediction state, mostly by copying the current
 * prediction with one field replaced. Prompt updates take a longer path. PromptUpdater applies the
 * change, then pipeline rules pick a model that fits the prompt's images. ModelRegistry validates
 * or adjusts that model and reconciles IP-Adapter and controlnet state, and text and size are
 * cleaned up. The gap between that result and the first updated prompt is then expressed as
 * PromptUpdate steps and replayed through the same PromptUpdater.
 */
package app.ui.compose

import com.telvorix.alledor.domain.PromptAdjustment
import com.telvorix.alledor.domain.logic.PredictionUpdate
import com.telvorix.alledor.domain.logic.PromptUpdate
import com.telvorix.alledor.domain.model.Controlnet
import com.telvorix.alledor.domain.model.ImageEncoder
import com.telvorix.alledor.domain.model.IpAdapterData
import com.telvorix.alledor.domain.model.IpAdapterModel
import com.telvorix.alledor.domain.model.Model
import com.telvorix.alledor.domain.model.ModelData
import com.telvorix.alledor.domain.model.ModelHolder
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionRating
import com.telvorix.alledor.domain.model.Prompt
import com.telvorix.alledor.domain.model.PromptSize

/**
 * Handles updating predictions with various updates.
 */
class PredictionUpdater(val promptUpdater: PromptUpdater) {

    /**
     * Shared registry used only in the prompt branch, through its validator, param, category and
     * model members.
     */
    private val modelResolver = ModelRegistry()

    /**
     * Each branch returns either currentPrediction itself or a copy of it, never a mutated one. A
     * PromptUpdate branch may call promptUpdater.applyUpdate many times with the same default,
     * paintModels, models and resolver arguments. The resolver map is keyed by pipeline name and
     * is always consulted before the models list.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod", "NestedBlockDepth") // Domain logic with multiple branches
    fun applyUpdate(
        currentPrediction: Prediction,
        predictionUpdate: PredictionUpdate,
        default: ModelData,
        paintModels: List<StyleTemplateHolder>,
        models: List<ModelHolder>,
        resolver: Map<String, Model>
    ): Prediction {
        // Null returns currentPrediction unchanged, and New replaces it outright without any id or
        // ordering check.
        return when (predictionUpdate) {
            is PredictionUpdate.New -> predictionUpdate.prediction
            is PredictionUpdate.UpdateIfNewer -> if (
                (predictionUpdate.prediction.id == currentPrediction.id || currentPrediction.id.isEmpty()) &&
                predictionUpdate.prediction.compareTo(currentPrediction) > 0
            ) {
                // The incoming prediction is taken only if it has the same id, or the current one
                // has an empty id, and compares as greater. For example, a blank current
                // prediction adopts any incoming one that compares greater, while an equal or
                // older one with a matching id is ignored.
                predictionUpdate.prediction
            } else {
                currentPrediction
            }
            is PredictionUpdate.UnsplashImage -> currentPrediction.copy(
                metadata = currentPrediction.metadata.copy(unsplashData = predictionUpdate.unsplashData)
            )
            is PredictionUpdate.ReplacePrompt -> currentPrediction.copy(
                prompt = predictionUpdate.prompt
            )
            is PredictionUpdate.PromptUpdate -> {
                // newPrompt is the user's requested change; everything after derives finalPrompt
                // from it, and the replay at the end also starts from newPrompt.
                val newPrompt = promptUpdater.applyUpdate(
                    currentPrediction.prompt,
                    predictionUpdate.promptUpdate,
                    default,
                    paintModels,
                    models,
                    resolver
                )

                // Branch order sets priority: an example image wins over a mask, which wins over
                // an init image. Only when none of those apply are the reverse cases checked,
                // where a pipeline has lost the input it needs.
                val resolvedPrompt = when {
                    // The model is chosen from the resolver, else the first holder whose pipeline
                    // matches, else the built-in constant. model is always set from the chosen
                    // model_data so the two never disagree.
                    newPrompt.example_image.isNotEmpty() -> {
                        val model = resolver[Model.PipelinePaintByExample]
                            ?: models.find { it.modelData.model.pipeline == Model.PipelinePaintByExample }?.modelData?.model
                            ?: Model.PaintByExample
                        newPrompt.copy(model_data = model, model = model.model)
                    }

                    // A mask switches to PileLineInpaint only when the prompt is not already on
                    // that pipeline, which keeps a user-chosen inpaint model.
                    newPrompt.mask_image.isNotEmpty() -> {
                        if (newPrompt.model_data.pipeline != Model.PileLineInpaint) {
                            val model = resolver[Model.PileLineInpaint]
                                ?: models.find { it.modelData.model.pipeline == Model.PileLineInpaint }?.modelData?.model
                                ?: Model.InPainting
                            newPrompt.copy(model_data = model, model = model.model)
                        } else {
                            newPrompt
                        }
                    }

                    // Prompts with controlnets are excluded, so an init image used alongside
                    // controlnet does not force img2img. The three img2img-style pipelines are
                    // kept as they are, and the fallback search accepts either PipelineImg2Img or
                    // PipelineXLImg2Img holders.
                    newPrompt.init_image.isNotEmpty() && !newPrompt.hasControlnet() -> {
                        if (newPrompt.model_data.pipeline != Model.PipelineImg2Img &&
                            newPrompt.model_data.pipeline != Model.PipelineDepthImg2Img &&
                            newPrompt.model_data.pipeline != Model.PipelineXLImg2Img
                        ) {
                            val model = resolver[Model.PipelineImg2Img]
                                ?: models.find {
                                    it.modelData.model.pipeline == Model.PipelineImg2Img ||
                                        it.modelData.model.pipeline == Model.PipelineXLImg2Img
                                }?.modelData?.model
                                ?: Model.ImageToImage
                            newPrompt.copy(model_data = model, model = model.model)
                        } else {
                            newPrompt
                        }
                    }

                    // This and the next four branches reset a pipeline whose required input is now
                    // empty to a text-to-image model. Only the ControlNetXL case looks up
                    // PipelineXLText2Img; the others use PipelineText2Img, with DEFAULT_MODEL when
                    // the resolver has no entry.
                    newPrompt.model_data.pipeline == Model.PipelineImg2Img &&
                        newPrompt.init_image.isEmpty() -> {
                        val model = resolver[Model.PipelineText2Img]
                            ?: Model.DEFAULT_MODEL
                        newPrompt.copy(model_data = model, model = model.model)
                    }

                    newPrompt.model_data.pipeline == Model.PipelineXLImg2Img &&
                        newPrompt.init_image.isEmpty() -> {
                        val model = resolver[Model.PipelineText2Img]
                            ?: Model.DEFAULT_MODEL
                        newPrompt.copy(model_data = model, model = model.model)
                    }

                    newPrompt.model_data.pipeline == Model.PileLineInpaint &&
                        newPrompt.mask_image.isEmpty() -> {
                        val model = resolver[Model.PipelineText2Img]
                            ?: Model.DEFAULT_MODEL
                        newPrompt.copy(model_data = model, model = model.model)
                    }

                    newPrompt.model_data.pipeline == Model.PipelineControlnet &&
                        !newPrompt.hasControlnet() -> {
                        val model = resolver[Model.PipelineText2Img]
                            ?: Model.DEFAULT_MODEL
                        newPrompt.copy(model_data = model, model = model.model)
                    }

                    newPrompt.model_data.pipeline == Model.PipelineControlNetXL &&
                        !newPrompt.hasControlnet() -> {
                        val model = resolver[Model.PipelineXLText2Img]
                            ?: Model.DEFAULT_MODEL
                        newPrompt.copy(model_data = model, model = model.model)
                    }

                    else -> newPrompt
                }

                // --- Model validation: adjust a model that fails validation ---
                val validator = modelResolver.validator
                // The proposed model is validated against the models carried by the holders, not
                // against the resolver map.
                val proposedModel = resolvedPrompt.model_data
                val availableModels = models.map { it.modelData.model }
                val validationResult = validator.validateModel(proposedModel, availableModels)

                // When validation fails, param.adjustModel receives the failed result and its
                // model replaces both model_data and model; a valid model passes through
                // untouched.
                val validatedPrompt = if (!validationResult.isValid) {
                    val adaptedModel = modelResolver.param
                        .adjustModel(resolvedPrompt.model_data, validationResult)
                    resolvedPrompt.copy(model_data = adaptedModel, model = adaptedModel.model)
                } else {
                    resolvedPrompt
                }

                // IP Adapter capability constraints — delegated to ModelRegistry
                val baseModel = resolver[validatedPrompt.model_data.pipeline] ?: Model.DEFAULT_MODEL
                // baseModel is looked up by the validated pipeline, else DEFAULT_MODEL. The
                // IP-Adapter path runs only when the prompt has an IP adapter and no init image.
                // With controlnets present, category.resolvePromptModel runs first and its output
                // feeds applyIpAdapterMulti.
                val strictPrompt = when {
                    // IP-Adapter without an init image
                    (validatedPrompt.hasIpAdapter() && validatedPrompt.init_image.isEmpty()) -> {
                        if (validatedPrompt.hasControlnet()) {
                            val updatedPrompt = modelResolver.category.resolvePromptModel(
                                validatedPrompt, models, baseModel
                            )
                            modelResolver.model.applyIpAdapterMulti(updatedPrompt, models, baseModel)
                        } else {
                            modelResolver.model.applyIpAdapterMulti(
                                validatedPrompt, models, baseModel
                            )
                        }
                    }
                    else -> {
                        // Every other prompt loses its IP-Adapter images, and its model_data gets
                        // default IpAdapterModel and ImageEncoder values.
                        val empty = IpAdapterData(emptyList())
                        val modelData = validatedPrompt.model_data.copy(
                            ip_adapter = IpAdapterModel(),
                            image_encoder = ImageEncoder()
                        )
                        // IP-Adapter multi pipelines fall back to their plain counterparts. For
                        // example, PipelineIpAdapterMultiControlNetXL becomes
                        // PipelineControlNetXL, and PipelineIpAdapterMulti becomes
                        // PipelineText2Img; any other pipeline is kept.
                        val adjustedPipeline = when (validatedPrompt.model_data.pipeline) {
                            Model.PipelineIpAdapterMultiControlNet -> Model.PipelineControlnet
                            Model.PipelineIpAdapterMulti -> Model.PipelineText2Img
                            Model.PipelineIpAdapterMultiControlNetXL -> Model.PipelineControlNetXL
                            Model.PipelineIpAdapterMultiXL -> Model.PipelineXLText2Img
                            else -> validatedPrompt.model_data.pipeline
                        }
                        val updatedModelData = modelData.copy(pipeline = adjustedPipeline)
                        val updatedPrompt = validatedPrompt.copy(model_data = updatedModelData, ip_adapter = empty)
                        // The controlnet check reads newPrompt, the prompt before model
                        // resolution, not validatedPrompt.
                        if (newPrompt.hasControlnet()) {
                            modelResolver.category.resolvePromptModel(updatedPrompt, models, baseModel)
                        } else {
                            updatedPrompt
                        }
                    }
                }
                // --- Edge-case reconciliation (prompt cleaning, model sizes) ---
                val newNewPrompt = strictPrompt.copy(prompt = cleanCommaList(strictPrompt.prompt))

                // The prompt text has already passed through cleanCommaList. The first branch
                // matches only an exact Square size on the listed models; for example, a Square SD
                // 2.1 prompt gets SquareLarge's width and height as strings.
                val finalPrompt = when {
                    (newNewPrompt.model == "stabilityai/stable-diffusion-2-1" ||
                        newNewPrompt.model_data.pipeline == Model.PipelineDepthImg2Img) &&
                        PromptSize.isEqual(newNewPrompt, PromptSize.Square) -> {
                        // Square requests are enlarged for SD 2.1 and depth img2img
                        newNewPrompt.copy(
                            width = PromptSize.SquareLarge.width.toString(),
                            height = PromptSize.SquareLarge.height.toString()
                        )
                    }
                    // Large square requests are reduced for SD 1.5 and openjourney
                    newNewPrompt.model == "runwayml/stable-diffusion-v1-5" ||
                    newNewPrompt.model == "prompthero/openjourney" -> {
                        // For the two listed model ids, only SquareLarge is shrunk back to Square;
                        // every other size is left alone.
                        if (PromptSize.isEqual(newNewPrompt, PromptSize.SquareLarge)) {
                            newNewPrompt.copy(
                                width = PromptSize.Square.width.toString(),
                                height = PromptSize.Square.height.toString()
                            )
                        } else {
                            newNewPrompt
                        }
                    }
                    else -> newNewPrompt
                }

                // Collects the differences between newPrompt and finalPrompt as discrete updates.
                // If the two prompts are equal, the list stays empty and the replay below returns
                // newPrompt unchanged.
                val updatesToRun = mutableListOf<PromptUpdate>()
                // Process general changes
                if (newPrompt != finalPrompt) {
                    // newPrompt's IP-Adapter scale is overwritten with the final one before
                    // comparing, so a scale-only difference does not emit a Model update; scale
                    // changes are emitted separately below.
                    if (newPrompt.model_data
                            .copy(
                                ip_adapter = newPrompt.model_data.ip_adapter.copy(
                                    scale = finalPrompt.model_data.ip_adapter.scale
                                )
                            ) != finalPrompt.model_data || newPrompt.model != finalPrompt.model
                    ) {
                        val newModelData = finalPrompt.model_data
                        // The holder is matched by a non-empty model_id first, then by model name.
                        // The found ModelData is copied with newModelData, or newModelData is
                        // wrapped in a new ModelData when no holder matches.
                        val modelHolder = models.find {
                            it.modelData.model.model_id.isNotEmpty() &&
                                it.modelData.model.model_id == newModelData.model_id
                        }?.modelData?.copy(newModelData) ?: models.find {
                            it.modelData.model.model == newModelData.model
                        }?.modelData?.copy(newModelData) ?: ModelData(newModelData)
                        updatesToRun.add(PromptUpdate.Model(modelHolder))
                    }
                    if (newPrompt.prompt != finalPrompt.prompt) {
                        updatesToRun.add(PromptUpdate.PromptText(finalPrompt.prompt))
                    }
                    if (newPrompt.width != finalPrompt.width ||
                        newPrompt.height != finalPrompt.height
                    ) {
                        // A width or height that is not an integer string drops the Size update
                        // entirely rather than sending a partial size.
                        val width = finalPrompt.width.toIntOrNull()
                        val height = finalPrompt.height.toIntOrNull()
                        if (width != null && height != null) {
                            val size = PromptSize(width, height)
                            updatesToRun.add(PromptUpdate.Size(size))
                        }
                    }
                    // Controlnet
                    // ---------------------------------------------------------------------------------
                    val original = newPrompt.controlnet.associateBy { it.preprocessor }
                    // Controlnets are matched by preprocessor, so two entries with the same
                    // preprocessor collapse to the last one in each list.
                    val new = finalPrompt.controlnet.associateBy { it.preprocessor }
                    val defaultScale = Controlnet().scale

                    // A new or changed image, processed image or estimate emits a Controlnet
                    // update for that preprocessor.
                    new.forEach { (k, v) ->
                        val old = original[k]
                        if (old == null ||
                            old.image_url != v.image_url ||
                            old.processed_image_url != v.processed_image_url ||
                            old.estimate != v.estimate
                        ) {
                            updatesToRun.add(
                                PromptUpdate.Controlnet(k, v.image_url, v.processed_image_url, v.estimate)
                            )
                        }
                        // Scale is emitted when it differs from the old entry, or for a new entry
                        // when it differs from a default Controlnet's scale. A new entry at the
                        // default scale therefore produces only the Controlnet update.
                        if ((old != null && old.scale != v.scale) || (old == null && v.scale != defaultScale)) {
                            updatesToRun.add(
                                PromptUpdate.ControlnetScale(
                                    k,
                                    v.scale
                                )
                            )
                        }
                    }

                    // Preprocessors present before but absent from the final prompt each get a
                    // ControlnetDelete.
                    val toDelete = original.keys.minus(new.keys)
                    toDelete.forEach {
                        updatesToRun.add(PromptUpdate.ControlnetDelete(it))
                    }
                    // --- IP Adapter Images ---------------------------------------------------------------------------------
                    val origin = newPrompt.ip_adapter.images.associateBy { it.id }
                    val modified =
                        finalPrompt.ip_adapter.images.associateBy { it.id }
                    // IP-Adapter images are keyed by id; any added image, or one whose value
                    // changed, emits an IpAdapter update carrying the final image.
                    modified.forEach { (k, v) ->
                        if (origin[k] != v) {
                            updatesToRun.add(PromptUpdate.IpAdapter(v))
                        }
                    }
                    val toDeleteImage =
                        origin.keys.minus(modified.keys)
                    // A removed image's delete update carries the old image object taken from
                    // origin.
                    toDeleteImage.forEach { k ->
                        origin[k]?.let {
                            updatesToRun.add(PromptUpdate.IpAdapterImageDelete(it))
                        }
                    }

                    // --- IP Adapter Scale -----------------------------------------------------------------------------------
                    val scale = newPrompt.model_data.ip_adapter.scale
                    // Each final scale is compared with the old scale at the same index, and an
                    // index missing from the old list counts as 0.5f. For example, old [0.5]
                    // against final [0.5, 0.8] emits only index 1. A difference is sent as a
                    // ScaleChangeData typed by IpAdapterModel.indexToType.
                    if (scale != finalPrompt.model_data.ip_adapter.scale) {
                        // iterate through the scale values
                        finalPrompt.model_data.ip_adapter.scale.forEachIndexed { index, _scale ->
                            if (scale.getOrElse(index) { 0.5f } != _scale) {
                                updatesToRun.add(
                                    PromptUpdate.IpAdapterScaleChange(
                                        ScaleChangeData(
                                            IpAdapterModel.indexToType(
                                                index
                                            ), _scale
                                        )
                                    )
                                )
                            }
                        }
                    }
                }

                // Apply the collected updates in order
                val updatedPrompt = PromptAdjustment(updatesToRun).promptUpdates.fold(newPrompt) { acc, update ->
                    promptUpdater.applyUpdate(acc, update, default, paintModels, models, resolver)
                }

                // The collected updates are applied in the order PromptAdjustment's promptUpdates
                // gives them, folding from newPrompt through promptUpdater.applyUpdate. The stored
                // prompt is that replayed result, not finalPrompt itself.
                currentPrediction.copy(prompt = updatedPrompt)
            }

            is PredictionUpdate.PredictionEstimate -> currentPrediction.copy(estimate = predictionUpdate.estimate)
            is PredictionUpdate.PredictionNsfwDetection -> currentPrediction.copy(nsfwDetection = predictionUpdate.nsfw_detection)
            is PredictionUpdate.PredictionNudeDetection -> currentPrediction.copy(nude_detection = predictionUpdate.nude_detection)
            is PredictionUpdate.PredictionImage -> currentPrediction.copy(publicUrl = predictionUpdate.url)
            is PredictionUpdate.Status -> currentPrediction.copy(
                status = predictionUpdate.status,
                error = predictionUpdate.error
            )

            is PredictionUpdate.Rate -> currentPrediction.copy(
                rating = PredictionRating(
                    isRated = true,
                    rating = predictionUpdate.rating
                )
            )

            is PredictionUpdate.Null -> currentPrediction
        }
    }
}
