/*
 * Describes an image-generation model configuration as an immutable value and keeps a catalog of
 * ready-made configurations plus the defaults picked from them. The companion first declares
 * string identifiers for pipelines, schedulers, precisions and ControlNet weights, then builds
 * preset Model instances from them, and finally derives default choices, a pipeline-to-model map
 * and a list of stock presets from those instances. Everything is held in companion vals, so one
 * set of shared instances exists. Because the constructor defaults read companion constants, the
 * declaration order inside the companion matters.
 */
package com.telvorix.alledor.domain.model

/**
 * A data class, so equality, hashCode and copy() compare and copy every field below. Presets
 * differ only in the fields they override, so two configurations with the same name but a
 * different pipeline are unequal. Any field a preset omits takes its default, for example an empty
 * model_id or an fp32 precision.
 */
data class Model(
    val model_id: String = "",
    val name: String = "",
    val model: String = "",
    val pipeline: String = PipelineText2Img,
    val prepend_prompt: String = "",
    val precision: String = PrecisionFloat32,
    val xformers: Boolean = true,
    val scheduler: String = Euler,
    val custom_pipeline: String = "",
    val controlnet: List<ControlnetModel> = emptyList(),
    val model_location: ModelLocation = ModelLocation(),
    val ip_adapter: IpAdapterModel = IpAdapterModel(),
    val image_encoder: ImageEncoder = ImageEncoder(),
) {
    /**
     * Kotlin initializes these vals top to bottom on first access to the companion. The string
     * constants must stay above the first Model(...) call, because every construction below reads
     * them through the constructor defaults and through explicit arguments.
     */
    companion object {
        /**
         * Pipeline identifiers for multi-IP-adapter variants. None of the presets in this
         * companion uses them.
         */
        val PipelineIpAdapterMulti =
            "IPAdapterMultiStableDiffusionPipeline"
        val PipelineIpAdapterMultiXL =
            "IPAdapterMultiStableDiffusionXLPipeline"
        val PipelineIpAdapterMultiControlNet =
            "IPAdapterMultiStableDiffusionControlNetPipeline"
        val PipelineIpAdapterMultiControlNetXL =
            "IPAdapterMultiStableDiffusionXLControlNetPipeline"
        /**
         * Scheduler identifiers. Presets that set scheduler = "" (FLUX_SCHNELL, sd35_large) pass
         * an empty string rather than the Euler default.
         */
        val Euler = "EulerDiscreteScheduler"
        val EulerA = "EulerAncestralDiscreteScheduler"
        /**
         * Weight identifiers for ControlNet conditioning, with an SD 1.5 set and an XL set.
         * ControlnetModel pairs each one with a short type label such as "canny".
         */
        val ControlNetDepth = "sampleuser/control_v11f1p_sd15_depth"
        val ControlNetCanny = "sampleuser/control_v11p_sd15_canny"
        val ControlNetOpenPose = "sampleuser/control_v11p_sd15_openpose"
        val ControlNetXLDepth = "sampleuser/controlnet-depth-sdxl-1.0"
        val ControlNetXLCanny = "sampleuser/controlnet-canny-sdxl-1.0"
        val ControlNetXLOpenPose = "sampleuser/controlnet-openpose-sdxl-1.0"
        val PipelineControlNetImageToImage = "StableDiffusionControlNetImg2ImgPipeline"
        val PipelineControlNetXLImageToImage = "StableDiffusionXLControlNetImg2ImgPipeline"
        val PipelineControlNetInpainting = "StableDiffusionControlNetInpaintPipeline"
        val PipelineControlNetXL = "StableDiffusionXLControlNetPipeline"
        val PipelineControlnet = "StableDiffusionControlNetPipeline"
        /**
         * Precision strings. Every preset gets PrecisionFloat32 unless it overrides it: the
         * ControlNet presets and sd35_large use fp16, and FLUX_SCHNELL uses int8.
         */
        val PrecisionFloat32 = "fp32"
        val PrecisionFloat16 = "fp16"
        val PrecisionInt8 = "int8"
        val PipelineText2Img = "StableDiffusionPipeline"
        val PipelineXLText2Img = "StableDiffusionXLPipeline"
        val PipelineSD3 = "StableDiffusion3Pipeline"
        /**
         * Named PileLineInpaint; the InPainting preset refers to this exact name.
         */
        val PileLineInpaint = "StableDiffusionInpaintPipeline"
        val PipelineXLImg2Img = "StableDiffusionXLImg2ImgPipeline"
        val PipelineImg2Img = "StableDiffusionImg2ImgPipeline"
        val PipelineDepthImg2Img = "StableDiffusionDepth2ImgPipeline"
        val PipelinePaintByExample = "PaintByExamplePipeline"
        val PipelineSDXLTurbo = "StableDiffusionXLTurboPipeline"
        val DPMScheduler = "DPMSolverMultistepScheduler"
        val PipelineFluxSchnell = "FluxSchnellPipeline"

        /**
         * The only preset set to int8, and it sets scheduler to an empty string instead of using a
         * named scheduler.
         */
        val FLUX_SCHNELL = Model(
            model_id = "flux_schnell",
            name = "Flux Schnell",
            model = "sampleuser/FLUX.1-dev",
            pipeline = PipelineFluxSchnell,
            precision = PrecisionInt8,
            scheduler = "")

        /**
         * Has no model_id, so it keeps the empty-string default. Many presets below do the same,
         * so model_id does not tell those presets apart.
         */
        val icbinp = Model(
            name = "ICBINP",
            model = "sampleuser/icbinpICantBelieveIts_seco",
            pipeline = PipelineText2Img,
            scheduler = Euler
        )

        val dreamshaper8 = Model(
            model_id = "dreamshaper_8",
            name = "DreamShaper V8",
            model = "sampleuser/dreamshaper_8",
        )

        val zavychromaxl40 = Model(
            model_id = "zavychromaxl_v40",
            name = "ZavyChroma XL v4.0",
            model = "sampleuser/zavychromaxl_v40",
            pipeline = PipelineXLText2Img,
            scheduler = DPMScheduler
        )

        val FirenzeXL = Model(
            model_id = "FirenzeXL",
            name = "FirenzeXL v1",
            model = "sampleuser/FirenzeXL",
            pipeline = PipelineXLText2Img,
            scheduler = EulerA
            )

        /**
         * Uses the SD3 pipeline at fp16 with an empty scheduler string. No default or list below
         * refers to it.
         */
        val sd35_large = Model(
            model_id = "sd35_large",
            name = "SD 3.5 Large",
            model = "sampleuser/stable-diffusion-3.5-large",
            pipeline = PipelineSD3,
            precision = PrecisionFloat16,
            scheduler = ""
        )

        val sdxl = Model(
            model_id = "sdxl_1",
            name = "SDXL 1.0",
            model = "sampleuser/stable-diffusion-xl-base-1.0",
            pipeline = PipelineXLText2Img,
            scheduler = Euler
        )

        /**
         * Relies on every default: the text-to-image pipeline, fp32, Euler, and an empty model_id.
         */
        val realisiticVision5 = Model(
            name = "Realistic Vision 5",
            model = "sampleuser/realisticVisionV51_v51VAE",
        )

        val PaintByExample = Model(
            model_id = "paint_by_example",
            name = "Paint By Example",
            model = "Fantasy-Studio/Paint-by-Example",
            pipeline = PipelinePaintByExample
        )

        val InPainting = Model(
            name = "In Painting",
            model = "sampleuser/dreamshaper_6Inpainting",
            pipeline = PileLineInpaint
        )

        val ImageToImage =
            Model(
                name = "Image to Image",
                model = "sampleuser/Deliberate",
                pipeline = PipelineImg2Img
            )

        val DepthImageToImage = Model(
            name = "Depth Image to Image",
            model = "stabilityai/stable-diffusion-2-depth",
            pipeline = PipelineDepthImg2Img
        )

        /**
         * prepend_prompt holds text intended to go in front of a user prompt, including its
         * trailing space, so joining it to the prompt needs no extra separator.
         */
        val OpenJourney =
            Model(
                name = "Stable Diffusion 1.5 Enhanced",
                model = "prompthero/openjourney",
                prepend_prompt = "mdjrny-v4 style "
            )
        val DreamlikePhotoreal2 =
            Model(
                name = "DreamlikePhotoreal 2.0",
                model = "dreamlike-art/dreamlike-photoreal-2.0",
                prepend_prompt = "photo ",
                scheduler = Euler
            )

        /**
         * Sets no model value, so model stays "". The configuration is the pipeline plus three
         * ControlNet entries, in the order canny, depth, openpose.
         */
        val ControlNet =
            Model(
                name = "ControlNet",
                pipeline = PipelineControlnet,
                precision = PrecisionFloat16,
                controlnet = listOf(
                    ControlnetModel(
                        ControlNetCanny,
                        "canny"
                    ),
                    ControlnetModel(
                        ControlNetDepth,
                        "depth"
                    ),
                    ControlnetModel(
                        ControlNetOpenPose,
                        "openpose"
                    )
                )
            )

        /**
         * The XL counterpart of ControlNet. It uses the XL weight identifiers in the same canny,
         * depth, openpose order.
         */
        val ControlNetXL =
            Model(
                name = "ControlNetXL",
                pipeline = PipelineControlNetXL,
                precision = PrecisionFloat16,
                controlnet = listOf(
                    ControlnetModel(
                        ControlNetXLCanny,
                        "canny"
                        ),
                    ControlnetModel(
                        ControlNetXLDepth,
                        "depth",
                        ),
                    ControlnetModel(
                        ControlNetXLOpenPose,
                        "openpose",
                        )
                )
                )

        val ControlNetXLImage2Image =
            Model(
                name = "ControlNetXLImage2Image",
                pipeline = PipelineControlNetXLImageToImage,
                precision = PrecisionFloat16,
                controlnet = listOf(
                    ControlnetModel(
                        ControlNetXLCanny,
                        "canny"
                    ),
                    ControlnetModel(
                        ControlNetXLDepth,
                        "depth",
                    ),
                    ControlnetModel(
                        ControlNetXLOpenPose,
                        "openpose",
                    )
                )
            )

        /**
         * Shares the name "ControlNet" with ControlNet and ControlNetInpainting; only the pipeline
         * differs, so the name alone cannot tell these three apart.
         */
        val ControlNetImage2Image =
            Model(
                name = "ControlNet",
                pipeline = PipelineControlNetImageToImage,
                precision = PrecisionFloat16,
                controlnet = listOf(
                    ControlnetModel(
                        ControlNetCanny,
                        "canny"
                    ),
                    ControlnetModel(
                        ControlNetDepth,
                        "depth"
                    ),
                    ControlnetModel(
                        ControlNetOpenPose,
                        "openpose"
                    )
                )
                )

        val ControlNetInpainting =
            Model(
                name = "ControlNet",
                pipeline = PipelineControlNetInpainting,
                precision = PrecisionFloat16,
                controlnet = listOf(
                    ControlnetModel(
                        ControlNetCanny,
                        "canny"
                    ),
                    ControlnetModel(
                        ControlNetDepth,
                        "depth"
                    ),
                    ControlnetModel(
                        ControlNetOpenPose,
                        "openpose"
                    )
                )
                )

        /**
         * The only preset with the XL image-to-image pipeline, and it is used below as
         * DEFAULT_I2I_XL_MODEL.
         */
        val sdxlRefiner = Model(
            model_id = "sdxl_image_to_image",
            name = "SDXL Refiner",
            model = "sampleuser/stable-diffusion-xl-refiner-1.0",
            pipeline = PipelineXLImg2Img,
            scheduler = Euler
        )
        /**
         * These aliases point to the instances declared above, so they must stay below them.
         * FirenzeXL is the overall default, and it appears in neither the pipeline map nor
         * DEFAULT_MODELS.
         */
        val DEFAULT_MODEL = FirenzeXL
        val DEFAULT_XL_MODEL = sdxl
        val DEFAULT_SD15_MODEL = icbinp
        val DEFAULT_I2I_MODEL = ImageToImage
        /**
         * The map below keys defaults by pipeline string and has five entries. Looking up any
         * other pipeline, such as a ControlNet or SD3 one, returns null, so callers must handle
         * the null.
         */
        val DEFAULT_I2I_XL_MODEL = sdxlRefiner

        // Default model for each pipeline name
        val DEFAULT_MODELS_MAP = mapOf(
            PipelineText2Img to DEFAULT_SD15_MODEL,
            PipelineXLText2Img to DEFAULT_XL_MODEL,
            PipelineImg2Img to DEFAULT_I2I_MODEL,
            PipelineXLImg2Img to DEFAULT_I2I_XL_MODEL,
            PipelinePaintByExample to PaintByExample
        )

        /**
         * Holds ten presets: the SD 1.5, 2.x, inpainting, example-based and ControlNet
         * configurations, but no XL, SD3 or Flux preset. Two entries are built inline with an
         * empty model_id, and two entries share the name "ControlNet".
         */
        val DEFAULT_MODELS = listOf(
            DreamlikePhotoreal2,
            OpenJourney,
            Model(
                name = "Stable Diffusion 1.5",
                model = "runwayml/stable-diffusion-v1-5"
            ),
            Model(
                name = "Stable Diffusion 2.1",
                model = "stabilityai/stable-diffusion-2-1"
            ),
            DEFAULT_I2I_MODEL,
            InPainting,
            PaintByExample,
            DepthImageToImage,
            ControlNet,
            ControlNetImage2Image,
        )
    }
}
