/*
 * Reads numbered flag values and switches the style applied to a generation prompt. FlagProvider
 * picks one static accessor by its index, and the companion holds one shared preset instance for
 * each index from 0 to 24. applyStyle takes the current prompt and removes the text of its style
 * wherever that style appears in the selected list. It then appends the new template's text, takes
 * the template's guidance scale, step count and model, and collapses whitespace before returning a
 * copy.
 */
package app.measurement

import app.ui.compose.StyleTemplateHolder
import app.ui.compose.cleanCommaList
import app.ui.compose.collapseWhitespace
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpf
import com.google.android.gms.internal.measurement.zzpl
import com.google.android.gms.internal.measurement.zzpu
import com.google.android.gms.internal.measurement.zzqj
import com.google.android.gms.internal.measurement.zzqm
import com.google.android.gms.internal.measurement.zzqp
import com.google.android.gms.internal.measurement.zzqs
import com.google.android.gms.internal.measurement.zzrb
import com.telvorix.alledor.domain.model.Model
import com.telvorix.alledor.domain.model.Prompt
import com.telvorix.alledor.domain.model.StyleTemplate

class FlagProvider(@JvmField val index: Int) : I2.ValueSource, FlagSource {
    /**
     * The return type is Any because the branches return different types, so callers must cast the
     * result to the type of the flag they read.
     */
    override fun getFlagValue(): Any {
        // Reading the flag list makes sure its owner class is initialized before a flag is read.
        if (index in 0..23) FlagDefinitions.flags
        return when (index) {
            0 -> zzpc.zzF()
            1 -> zzpc.zzat()
            2 -> zzpc.zzm()
            3 -> zzpc.zzG()
            4 -> zzqm.zzf()
            5 -> zzqm.zzb()
            // toInt() narrows these results, so indices 6, 7, 8, 13, 17 and 19 always yield Int
            // values.
            6 -> zzpc.zzs().toInt()
            7 -> zzpc.zzd().toInt()
            8 -> zzpc.zzaj().toInt()
            9 -> zzpc.zzac()
            10 -> zzpc.zzj()
            11 -> zzpc.zzk()
            12 -> zzpc.zzZ()
            13 -> zzpc.zzw().toInt()
            14 -> zzpc.zzC()
            15 -> zzpu.zzb()
            16 -> zzqj.zza()
            17 -> zzpf.zza().toInt()
            18 -> zzrb.zzb()
            19 -> zzpc.zzam().toInt()
            20 -> zzqp.zzh()
            21 -> zzpl.zzb()
            22 -> zzqp.zze()
            // Index 24 and any index outside 0..23, including negatives, fall to the else branch,
            // and the check above skips FlagDefinitions.flags for them.
            23 -> zzpc.zza()
            else -> zzqs.zza()
        }
    }

    companion object {
        /**
         * Starts null, and nothing in this file assigns it.
         */
        @JvmField
        var instance: FlagProvider? = null

        /**
         * Each preset is built once when the companion initializes, so every caller sharing FLAG_n
         * shares one object.
         */
        @JvmField val FLAG_0 = FlagProvider(0)
        @JvmField val FLAG_1 = FlagProvider(1)
        @JvmField val FLAG_2 = FlagProvider(2)
        @JvmField val FLAG_3 = FlagProvider(3)
        @JvmField val FLAG_4 = FlagProvider(4)
        @JvmField val FLAG_5 = FlagProvider(5)
        @JvmField val FLAG_6 = FlagProvider(6)
        @JvmField val FLAG_7 = FlagProvider(7)
        @JvmField val FLAG_8 = FlagProvider(8)
        @JvmField val FLAG_9 = FlagProvider(9)
        @JvmField val FLAG_10 = FlagProvider(10)
        @JvmField val FLAG_11 = FlagProvider(11)
        @JvmField val FLAG_12 = FlagProvider(12)
        @JvmField val FLAG_13 = FlagProvider(13)
        @JvmField val FLAG_14 = FlagProvider(14)
        @JvmField val FLAG_15 = FlagProvider(15)
        @JvmField val FLAG_16 = FlagProvider(16)
        @JvmField val FLAG_17 = FlagProvider(17)
        @JvmField val FLAG_18 = FlagProvider(18)
        @JvmField val FLAG_19 = FlagProvider(19)
        @JvmField val FLAG_20 = FlagProvider(20)
        @JvmField val FLAG_21 = FlagProvider(21)
        @JvmField val FLAG_22 = FlagProvider(22)
        @JvmField val FLAG_23 = FlagProvider(23)
        @JvmField val FLAG_24 = FlagProvider(24)

        // Strips the text of the prompt's current style and appends the text of the new one.
        @JvmStatic
        fun applyStyle(
            currentPrompt: Prompt,
            styleTemplate: StyleTemplate,
            selectedStyles: List<StyleTemplateHolder>
        ): Prompt {
            // When the style is unchanged, the prompt comes back as is, and even the model is not
            // updated.
            if (currentPrompt.style_id == styleTemplate.id) return currentPrompt

            // The model is taken even when styleTemplate turns out to be the default below.
            val model: Model = styleTemplate.modelData.model

            val prompts = selectedStyles.map {
                it.styleTemplate
            }
            var updatedPrompt = currentPrompt.prompt
            var negativePrompt = currentPrompt.negative_prompt
            var guidanceScale = currentPrompt.guidance_scale
            var numInferenceSteps = currentPrompt.num_inference_steps
            var styleId = currentPrompt.style_id
            // Only entries whose id matches the current style are stripped, and replace removes
            // every occurrence. With an empty selectedStyles list, nothing is removed.
            prompts.forEachIndexed { index, styleTemplate ->
                if (currentPrompt.style_id == styleTemplate.id) {
                    // The raw text is removed first, then its cleaned and trimmed form, so both
                    // stored forms are removed. For example, "cat, oil painting" minus ", oil
                    // painting" leaves "cat".
                    updatedPrompt = updatedPrompt.replace(styleTemplate.prediction.prompt.prompt, "")
                    updatedPrompt =
                        updatedPrompt.replace(
                            cleanCommaList(styleTemplate.prediction.prompt.prompt).trim(),
                            ""
                        )
                    negativePrompt =
                        negativePrompt.replace(styleTemplate.prediction.prompt.negative_prompt, "")
                    negativePrompt = negativePrompt.replace(
                        cleanCommaList(styleTemplate.prediction.prompt.negative_prompt).trim(),
                        ""
                    )
                }
            }
            // A template equal to a freshly constructed StyleTemplate() counts as clearing the
            // style.
            styleId = if (styleTemplate != StyleTemplate()) {
                val appendMain = styleTemplate.prediction.prompt
                // The text is appended with no separator, and collapseWhitespace below tidies the
                // joins.
                updatedPrompt += appendMain.prompt
                negativePrompt += appendMain.negative_prompt
                // Guidance scale and step count are replaced outright, not merged.
                guidanceScale = appendMain.guidance_scale
                numInferenceSteps = appendMain.num_inference_steps
                styleTemplate.id
            } else {
                // Clearing a prompt that had a style sets "none", otherwise the existing id is
                // kept.
                if (currentPrompt.style_id.isNotEmpty()) "none" else styleId
            }
            // copy keeps every other field of currentPrompt.
            return currentPrompt.copy(
                prompt = updatedPrompt.collapseWhitespace(),
                guidance_scale = guidanceScale,
                num_inference_steps = numInferenceSteps,
                negative_prompt = negativePrompt.collapseWhitespace(),
                model = model,
                style_id = styleId
            )
        }
    }
}
