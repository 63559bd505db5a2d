/*
 * Holds the package names allowed for AI edit actions and checks an AIEditAction's packageName
 * against them by exact, case-sensitive match; fromJson reads the list from JSON, falling back to
 * five built-in packages.
 */
package com.telvorix.alledor.domain.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

data class AiEditActions(
    val allowedPackages: List<String> = DEFAULT_PACKAGES
) {
    fun isAllowed(aiEditAction: AIEditAction): Boolean {
        return allowedPackages.contains(aiEditAction.packageName)
    }

    companion object {
        private val DEFAULT_PACKAGES = listOf(
            "com.telvorix.aicanvas",
            "com.telvorix.backgroundremover",
            "com.telvorix.aiupscaler",
            "com.telvorix.aioutpainting",
            "com.telvorix.aiinpainting"
        )

        /**
         * Null, empty, malformed or JSON-null input all yield the defaults with nothing reported,
         * while an explicit empty allowedPackages list allows no package.
         */
        fun fromJson(json: String?): AiEditActions {
            return try {
                if (json.isNullOrEmpty()) return AiEditActions()
                val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                val jsonAdapter = moshi.adapter(AiEditActions::class.java)
                jsonAdapter.fromJson(json) ?: AiEditActions()
            } catch (e: Exception) {
                AiEditActions()
            }
        }
    }
}
