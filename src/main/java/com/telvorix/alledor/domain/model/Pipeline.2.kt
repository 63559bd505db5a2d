package com.telvorix.alledor.domain.model

/**
 * Pipeline classification helpers. Each check tests membership of the pipeline name in one of
 * the pipeline sets held by [Pipeline].
 */

/** Maps each pipeline to its XL / non-XL counterpart, in both directions. */
private val XL_REVERSAL_MAP = mapOf(
    "StableDiffusionXLControlNetPipeline" to "StableDiffusionControlNetPipeline",
    "StableDiffusionControlNetPipeline" to "StableDiffusionXLControlNetPipeline",
    "StableDiffusionXLControlNetImg2ImgPipeline" to "StableDiffusionControlNetImg2ImgPipeline",
    "StableDiffusionControlNetImg2ImgPipeline" to "StableDiffusionXLControlNetImg2ImgPipeline",
    "IPAdapterMultiStableDiffusionXLPipeline" to "IPAdapterMultiStableDiffusionPipeline",
    "IPAdapterMultiStableDiffusionPipeline" to "IPAdapterMultiStableDiffusionXLPipeline",
    "IPAdapterMultiStableDiffusionXLControlNetPipeline" to "IPAdapterMultiStableDiffusionControlNetPipeline",
    "IPAdapterMultiStableDiffusionControlNetPipeline" to "IPAdapterMultiStableDiffusionXLControlNetPipeline",
    "IPAdapterMultiStableDiffusionXLInpaintPipeline" to "IPAdapterMultiStableDiffusionInpaintPipeline",
    "IPAdapterMultiStableDiffusionInpaintPipeline" to "IPAdapterMultiStableDiffusionXLInpaintPipeline",
    "StableDiffusionXLPipeline" to "StableDiffusionPipeline",
    "StableDiffusionPipeline" to "StableDiffusionXLPipeline",
    "StableDiffusionXLImg2ImgPipeline" to "StableDiffusionImg2ImgPipeline",
    "StableDiffusionImg2ImgPipeline" to "StableDiffusionXLImg2ImgPipeline",
    "StableDiffusionXLInpaintPipeline" to "StableDiffusionInpaintPipeline",
    "StableDiffusionInpaintPipeline" to "StableDiffusionXLInpaintPipeline"
)

/** True for ControlNet pipelines, derived from [Pipeline.CONTROLNET_PIPELINES]. */
fun String.isControlNet(): Boolean = this in Pipeline.CONTROLNET_PIPELINES

/**
 * True for pipelines that start from an existing image (img2img) instead of pure
 * text-to-image. Derived from [Pipeline.IMG_TO_IMG_PIPELINES].
 */
fun String.isImgToImg(): Boolean = this in Pipeline.IMG_TO_IMG_PIPELINES

/** True for instruction-based image-editing pipelines, derived from [Pipeline.QWEN_EDIT_PIPELINES]. */
fun String.isQwenEdit(): Boolean = this in Pipeline.QWEN_EDIT_PIPELINES

/** True for inpainting pipelines, derived from [Pipeline.INPAINTING_PIPELINES]. */
fun String.isInpainting(): Boolean = this in Pipeline.INPAINTING_PIPELINES

/**
 * Reverse the XL ↔ non-XL flavor of this pipeline, or return [this] unchanged if the
 * name has no XL counterpart.
 */
fun String.reverseXl(): String = XL_REVERSAL_MAP[this] ?: this

/** True for XL pipelines, derived from [Pipeline.XL_PIPELINES]. */
fun String.isXl(): Boolean = this in Pipeline.XL_PIPELINES

/** True for text-to-image pipelines, derived from [Pipeline.TEXT_TO_IMAGE_PIPELINES]. */
fun String.isTextToImage(): Boolean = this in Pipeline.TEXT_TO_IMAGE_PIPELINES

/** True for IP-Adapter pipelines, derived from [Pipeline.IP_ADAPTER_PIPELINES]. */
fun String.isIpAdapter(): Boolean = this in Pipeline.IP_ADAPTER_PIPELINES

/**
 * True for pipelines that consume an initial image: img2img ([isImgToImg]),
 * instruction edit ([isQwenEdit]), or in-painting ([isInpainting]).
 */
fun String.usesInitImage(): Boolean = isImgToImg() || isQwenEdit() || isInpainting()
