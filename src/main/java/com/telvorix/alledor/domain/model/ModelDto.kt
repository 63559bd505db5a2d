/*
 * Holds a model description in which every field may be null and turns it into a ModelData. The
 * result has two parts: a Model with what to load and run, and a ModelMetadata with ordering,
 * flags, rules and constraints. Every missing value gets a default during conversion, so code that
 * reads the ModelData gets non-null values.
 */
package com.telvorix.alledor.domain.model

data class ModelDto(
    val model_id: String?,
    val name: String?,
    val model: String?,
    val pipeline: String?,
    val prepend_prompt: String?,
    val order: Int?,
    val testing: Boolean?,
    val precision: String?,
    val xformers: Boolean?,
    val scheduler: String?,
    val custom_pipeline: String?,
    val wiki_url: String?,
    val controlnet: List<ControlnetModel>?,
    val allow_controlnet: Boolean?,
    val allow_ip_adapter: Boolean?,
    val default: Boolean?,
    val model_location: ModelLocation?,
    val ip_adapter: IpAdapterModel?,
    val image_encoder: ImageEncoder?,
    val constraints: ModelConstraints?,
    val rules: ModelRules?
) {
    /**
     * Nulls fall back to fixed defaults. Text fields become empty strings, and pipeline, precision
     * and scheduler take Model constants. xformers and both allow flags become true, testing and
     * default become false, order becomes 0, and nested objects use their no-argument
     * constructors. For example, a DTO with only name set gives a PipelineText2Img,
     * PrecisionFloat32, Euler model that is allowed ControlNet and IP-Adapter.
     */
    fun toModelData() =
        ModelData(
            model = Model(
                model_id = model_id ?: "",
                name = name ?: "",
                model = this.model ?: "",
                pipeline = this.pipeline ?: Model.PipelineText2Img,
                prepend_prompt = this.prepend_prompt ?: "",
                precision = precision ?: Model.PrecisionFloat32,
                xformers = xformers ?: true,
                scheduler = scheduler ?: Model.Euler,
                custom_pipeline = custom_pipeline ?: "",
                controlnet = controlnet ?: emptyList(),
                model_location = this.model_location ?: ModelLocation(),
                ip_adapter = this.ip_adapter ?: IpAdapterModel(),
                image_encoder = this.image_encoder ?: ImageEncoder()
            ),
            metadata = ModelMetadata(
                testing = this.testing ?: false,
                order = this.order ?: 0,
                default = this.default ?: false,
                wiki_url = this.wiki_url ?: "",
                allowControlnet = this.allow_controlnet ?: true,
                allowIpAdapter = this.allow_ip_adapter ?: true,
                rules = this.rules ?: ModelRules(),
                constraints = this.constraints ?: ModelConstraints()
            )
        )
}
