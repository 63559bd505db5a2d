/*
 * Mirrors a model record with every field nullable and offers two conversions. toModelData splits
 * the fields into a Model part and a ModelMetadata part, filling each null with a default.
 * toModelDto copies every field one to one and keeps the nulls.
 */
package com.telvorix.alledor.domain.model

/**
 * Every parameter defaults to null, so the class can be built with no arguments.
 */
data class FirebaseModelDto(
    val model_id: String? = null,
    val name: String? = null,
    val model: String? = null,
    val pipeline: String? = null,
    val prepend_prompt: String? = null,
    val order: Int? = null,
    val testing: Boolean? = null,
    val precision: String? = null,
    val xformers: Boolean? = null,
    val scheduler: String? = null,
    val custom_pipeline: String? = null,
    val wiki_url: String? = null,
    val controlnet: List<ControlnetModel>? = null,
    val allow_controlnet: Boolean? = null,
    val allow_ip_adapter: Boolean? = null,
    val default: Boolean? = null,
    val model_location: ModelLocation? = null,
    val ip_adapter: IpAdapterModel? = null,
    val image_encoder: ImageEncoder? = null,
    val constraints: ModelConstraints? = null,
    val rules: ModelRules? = null,
){
    /**
     * Null strings become empty, while pipeline, precision and scheduler fall back to Model
     * constants. xformers, allowControlnet and allowIpAdapter default to true, testing and default
     * to false, and order to 0. Controlnet becomes an empty list, and nested objects become their
     * no-argument instances. For example, a record with only model_id set yields xformers true,
     * order 0 and an empty controlnet list.
     */
    fun toModelData(): ModelData{
        return ModelData(
            Model(
                model_id = model_id ?: "",
                name = name ?: "",
                model = model ?: "",
                pipeline = pipeline ?: Model.PipelineText2Img,
                prepend_prompt = prepend_prompt ?: "",
                precision = precision ?: Model.PrecisionFloat32,
                xformers = xformers ?: true,
                scheduler = scheduler ?: Model.Euler,
                custom_pipeline = custom_pipeline ?: "",
                controlnet = controlnet ?: emptyList(),
                model_location = model_location ?: ModelLocation(),
                ip_adapter = ip_adapter ?: IpAdapterModel(),
                image_encoder = image_encoder ?: ImageEncoder()
            ),
            ModelMetadata(
                testing = testing ?: false,
                order = order ?: 0,
                default = default ?: false,
                wiki_url = wiki_url ?: "",
                allowControlnet = allow_controlnet ?: true,
                allowIpAdapter = allow_ip_adapter ?: true,
                rules = rules ?: ModelRules(),
                constraints = constraints ?: ModelConstraints()
            )
        )
    }

    /**
     * Unlike toModelData, no defaults are applied here, so any field that is null stays null in
     * the ModelDto.
     */
    fun toModelDto(): ModelDto{
        return ModelDto(
            model_id = model_id,
            name = name,
            model = model,
            pipeline = pipeline,
            prepend_prompt = prepend_prompt,
            precision = precision,
            xformers = xformers,
            scheduler = scheduler,
            custom_pipeline = custom_pipeline,
            testing = testing,
            wiki_url = wiki_url,
            controlnet = controlnet,
            allow_controlnet = allow_controlnet,
            allow_ip_adapter = allow_ip_adapter,
            order = order,
            default = default,
            model_location = model_location,
            ip_adapter = ip_adapter,
            image_encoder = image_encoder,
            constraints = constraints,
            rules = rules
        )
    }
}
