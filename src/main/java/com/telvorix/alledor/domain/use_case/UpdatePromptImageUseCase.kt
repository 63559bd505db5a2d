/*
 * Turns image actions on a prompt into the prediction updates that apply them. `add` reads the
 * image URL from the prompt text and picks updates by the action's image type. `remove` picks
 * exactly one clearing update by the prompt's own type. The class holds no state, so each call
 * depends only on its action.
 */
package com.telvorix.alledor.domain.use_case

import Y8.UpdatePromptImages

import c9.ImageType

import com.telvorix.alledor.domain.logic.PredictionUpdate
import com.telvorix.alledor.domain.logic.PromptUpdate
import com.telvorix.alledor.domain.model.IpAdapterImage
import com.telvorix.alledor.domain.model.Model
import com.telvorix.alledor.domain.model.PromptSize

/**
 * When the user adds image inputs from other places in the app, this class is used to perform the transformation
 * of the image into the appropriate prediction update for the prompt.
 */
class UpdatePromptImageUseCase {
    fun add(action: UpdatePromptImages.AddAction): List<PredictionUpdate> {
        val prompt = action.prompt.text
        // A blank prompt text yields no updates at all, so a missing URL never reaches any image
        // slot.
        if (prompt.isBlank()) return emptyList()
        return when (action.type) {
            // Style and Face first clear the init image with an empty string, then add an
            // IP-adapter image tagged "style" or "face" that uses the prompt text as its URL.
            ImageType.Style -> listOf(
                PredictionUpdate.PromptUpdate(
                    PromptUpdate.InitImage("")
                ),
                PredictionUpdate.PromptUpdate(
                    PromptUpdate.IpAdapter(
                        IpAdapterImage(url = prompt, adapterType = "style")
                    )
                )
            )
            ImageType.Face -> listOf(
                PredictionUpdate.PromptUpdate(
                    PromptUpdate.InitImage("")
                ),
                PredictionUpdate.PromptUpdate(
                    PromptUpdate.IpAdapter(
                        IpAdapterImage(url = prompt, adapterType = "face")
                    )
                )
            )
            // Canny, Depth and OpenPose each add one controlnet entry keyed by a type string, and
            // `remove` deletes by these same strings.
            ImageType.Canny -> listOf(
                PredictionUpdate.PromptUpdate(
                    PromptUpdate.Controlnet(
                        controlnetType = "canny",
                        url = prompt,
                    )
                )
            )
            ImageType.Depth -> listOf(
                PredictionUpdate.PromptUpdate(
                    PromptUpdate.Controlnet(
                        controlnetType = "depth",
                        url = prompt,
                    )
                )
            )
            ImageType.OpenPose -> listOf(
                PredictionUpdate.PromptUpdate(
                    PromptUpdate.Controlnet(
                        controlnetType = "openpose",
                        url = prompt,
                    )
                )
            )
            // None and Example have no add mapping and throw `NotImplementedError` instead of
            // returning a list.
            ImageType.None -> throw NotImplementedError()
            ImageType.Mask -> {
                listOf(PredictionUpdate.PromptUpdate(PromptUpdate.MaskImage(prompt)))
            }

            // Reference sets the reference image and also selects a fixed, named pipeline in the
            // same list.
            ImageType.Reference -> listOf(
                PredictionUpdate.PromptUpdate(PromptUpdate.ReferenceImage(prompt)),
                PredictionUpdate.PromptUpdate(PromptUpdate.Pipeline("QwenLightningEdit2509Pipeline")),
            )

            // Both init types set the init image and switch the pipeline type to InitialImage.
            ImageType.InitialImage, ImageType.Init -> {
                listOf(
                    PredictionUpdate.PromptUpdate(PromptUpdate.InitImage(prompt)),
                    PredictionUpdate.PromptUpdate(PromptUpdate.PipelineType.InitialImage)
                )
            }

            ImageType.QwenEdit -> {
                // A mutable list is used here because the size update is only sometimes added.
                mutableListOf<PredictionUpdate>().apply {
                    add(
                        PredictionUpdate.PromptUpdate(
                            PromptUpdate.InitImage(prompt)
                        )
                    )
                    add(
                        PredictionUpdate.PromptUpdate(
                            PromptUpdate.Pipeline(
                                Model.pipelineQwenImageEdit2509

                            )
                        )
                    )
                    // Size is added only when the prompt's size is not EMPTY, so an EMPTY size
                    // gives just the image and pipeline updates.
                    if (action.prompt.size != PromptSize.EMPTY)
                        add(
                            PredictionUpdate.PromptUpdate(
                                PromptUpdate.Size(action.prompt.size)
                            )
                        )
                }

            }

            ImageType.Example -> throw NotImplementedError()
        }
    }

    /**
     * Always returns one update, chosen by the removed prompt's type rather than by an action
     * type.
     */
    fun remove(action: UpdatePromptImages.RemoveAction): List<PredictionUpdate> {
        val cleared = when (action.prompt.type) {

            // IP-adapter images are deleted by the prompt's URL, while controlnets below are
            // deleted by type.
            ImageType.Style,
                -> PromptUpdate.IpAdapterImageDeleteByUrl(action.prompt.text)

            ImageType.Face -> PromptUpdate.IpAdapterImageDeleteByUrl(action.prompt.text)

            // Clearing uses an empty string for both init types, as it does for Mask and Example.
            ImageType.InitialImage,
            ImageType.Init -> PromptUpdate.InitImage("")
            ImageType.Mask -> PromptUpdate.MaskImage("")

            ImageType.Reference -> {
                PromptUpdate.RemoveReferenceImage(action.prompt.text)
            }

            // None still yields a `PromptUpdate.None` entry, so the result list is never empty.
            ImageType.None -> {
                PromptUpdate.None
            }

            ImageType.Example -> {
                PromptUpdate.ExampleImage("")
            }

            ImageType.Canny -> {
                PromptUpdate.ControlnetDelete("canny")
            }

            ImageType.Depth -> {
                PromptUpdate.ControlnetDelete("depth")
            }

            ImageType.OpenPose -> {
                PromptUpdate.ControlnetDelete("openpose")
            }

            // Only the init image is cleared here, and the pipeline and size that `add` set for
            // QwenEdit are left as they are.
            ImageType.QwenEdit -> {
                PromptUpdate.InitImage("")
            }
        }
        return listOf(
            PredictionUpdate.PromptUpdate(
                cleared
            )
        )
    }
}
