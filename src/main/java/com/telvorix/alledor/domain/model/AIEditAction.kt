/*
 * Defines a closed set of AI edit actions, each pairing an edit endpoint URL with a package name.
 * ALL() returns the six actions in a fixed order. AskAI carries empty strings for both values.
 */
package com.telvorix.alledor.domain.model

sealed class AIEditAction(val editUrl: String, val packageName: String) {

    companion object {
        fun ALL() = listOf(Canvas, Upscale, RemoveBackground, Outpaint, Inpaint, AskAI)
    }

    data object Canvas : AIEditAction(
        "https://canvas.editor.example/add_image",
        "com.telvorix.aicanvas"
    )

    data object Upscale : AIEditAction(
        "https://upscale.editor.example/upscale",
        "com.telvorix.aiupscaler"
    )

    data object RemoveBackground : AIEditAction(
        "https://background.editor.example/remove",
        "com.telvorix.backgroundremover"
    )

    data object Outpaint : AIEditAction(
        "https://outpaint.editor.example/outpaint",
        "com.telvorix.aioutpainting"
    )

    data object Inpaint : AIEditAction(
        "https://inpaint.editor.example/inpaint",
        "com.telvorix.aiinpainting"
    )

    data object AskAI : AIEditAction(
        "",
        ""
    )
}
