package com.telvorix.alledor.domain.model

/**
 * Values are pipeline class names sent as strings; the sets below group them and overlap
 * deliberately.
 */
object Pipeline {
    // Txt2Img
    const val TEXT_TO_IMAGE = "StableDiffusionPipeline"
    const val TEXT_TO_IMAGE_XL = "StableDiffusionXLPipeline"
    const val SD3 = "StableDiffusion3Pipeline"
    const val FLUX_SCHNELL = "FluxSchnellPipeline"
    const val SDXL_TURBO = "StableDiffusionXLTurboPipeline"
    const val QWEN_IMAGE = "QwenLightningPipeline"
    const val ZIMAGE_TURBO = "ZImageTurboPipeline"

    // ControlNet
    const val CONTROLNET = "StableDiffusionControlNetPipeline"
    const val CONTROLNET_XL = "StableDiffusionXLControlNetPipeline"

    // Img2Img
    const val IMG_TO_IMG = "StableDiffusionImg2ImgPipeline"
    const val IMG_TO_IMG_XL = "StableDiffusionXLImg2ImgPipeline"
    const val DEPTH_IMG_TO_IMG = "StableDiffusionDepth2ImgPipeline"

    // ControlNet Img2Img
    const val CONTROLNET_IMG_TO_IMG = "StableDiffusionControlNetImg2ImgPipeline"
    const val CONTROLNET_IMG_TO_IMG_XL = "StableDiffusionXLControlNetImg2ImgPipeline"

    // Inpainting
    const val INPAINT = "StableDiffusionInpaintPipeline"
    const val INPAINT_XL = "StableDiffusionXLInpaintPipeline"
    const val CONTROLNET_INPAINT = "StableDiffusionControlNetInpaintPipeline"

    // Other
    const val PAINT_BY_EXAMPLE = "PaintByExamplePipeline"

    // IP Adapter Multi – Text2Img
    const val IP_ADAPTER_MULTI = "IPAdapterMultiStableDiffusionPipeline"
    const val IP_ADAPTER_MULTI_XL = "IPAdapterMultiStableDiffusionXLPipeline"

    // IP Adapter Multi – ControlNet
    const val IP_ADAPTER_MULTI_CONTROLNET = "IPAdapterMultiStableDiffusionControlNetPipeline"
    const val IP_ADAPTER_MULTI_CONTROLNET_XL = "IPAdapterMultiStableDiffusionXLControlNetPipeline"

    // IP Adapter Multi – Inpainting
    const val IP_ADAPTER_MULTI_INPAINT = "IPAdapterMultiStableDiffusionInpaintPipeline"
    const val IP_ADAPTER_MULTI_INPAINT_XL = "IPAdapterMultiStableDiffusionXLInpaintPipeline"

    const val QWEN_IMAGE_EDIT = "QwenLightningEditPipeline"
    const val QWEN_IMAGE_EDIT_2509 = "QwenLightningEdit2509Pipeline"

    /**
     * Includes ControlNet and IP Adapter text pipelines, so membership here does not exclude those
     * sets.
     */
    val TEXT_TO_IMAGE_PIPELINES = setOf(
        TEXT_TO_IMAGE,
        TEXT_TO_IMAGE_XL,
        SD3,
        FLUX_SCHNELL,
        SDXL_TURBO,
        QWEN_IMAGE,
        ZIMAGE_TURBO,
        CONTROLNET,
        CONTROLNET_XL,
        IP_ADAPTER_MULTI,
        IP_ADAPTER_MULTI_XL,
        IP_ADAPTER_MULTI_CONTROLNET,
        IP_ADAPTER_MULTI_CONTROLNET_XL
    )

    /**
     * DEPTH_IMG_TO_IMG sits only here, not in CONTROLNET_PIPELINES or XL_PIPELINES.
     */
    val IMG_TO_IMG_PIPELINES = setOf(
        IMG_TO_IMG,
        IMG_TO_IMG_XL,
        DEPTH_IMG_TO_IMG,
        CONTROLNET_IMG_TO_IMG,
        CONTROLNET_IMG_TO_IMG_XL
    )

    /**
     * CONTROLNET_INPAINT is both inpainting and ControlNet but has no XL variant.
     */
    val INPAINTING_PIPELINES = setOf(
        INPAINT,
        INPAINT_XL,
        CONTROLNET_INPAINT,
        IP_ADAPTER_MULTI_INPAINT,
        IP_ADAPTER_MULTI_INPAINT_XL
    )

    /**
     * Spans text, img2img and inpaint modes; test it alongside a mode set, not instead of one.
     */
    val CONTROLNET_PIPELINES = setOf(
        CONTROLNET,
        CONTROLNET_XL,
        CONTROLNET_IMG_TO_IMG,
        CONTROLNET_IMG_TO_IMG_XL,
        CONTROLNET_INPAINT,
        IP_ADAPTER_MULTI_CONTROLNET,
        IP_ADAPTER_MULTI_CONTROLNET_XL
    )

    /**
     * All six IP Adapter Multi names, across text, ControlNet and inpaint modes.
     */
    val IP_ADAPTER_PIPELINES = setOf(
        IP_ADAPTER_MULTI,
        IP_ADAPTER_MULTI_XL,
        IP_ADAPTER_MULTI_CONTROLNET,
        IP_ADAPTER_MULTI_CONTROLNET_XL,
        IP_ADAPTER_MULTI_INPAINT,
        IP_ADAPTER_MULTI_INPAINT_XL
    )

    /**
     * SDXL_TURBO counts as XL though its name lacks the XL suffix; SD3, FLUX_SCHNELL and Qwen are
     * not listed.
     */
    val XL_PIPELINES = setOf(
        TEXT_TO_IMAGE_XL,
        IMG_TO_IMG_XL,
        INPAINT_XL,
        CONTROLNET_XL,
        CONTROLNET_IMG_TO_IMG_XL,
        IP_ADAPTER_MULTI_XL,
        IP_ADAPTER_MULTI_CONTROLNET_XL,
        IP_ADAPTER_MULTI_INPAINT_XL,
        SDXL_TURBO
    )

    /**
     * These two edit pipelines appear in no other set, including the mode sets above.
     */
    val QWEN_EDIT_PIPELINES = setOf(
        QWEN_IMAGE_EDIT,
        QWEN_IMAGE_EDIT_2509
    )
}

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
