/*
 * Holds a generated prediction's state, URLs, prompt and attached analysis results, with an
 * all-default instance for missing data. A private score ranks how far along a prediction is so
 * that compareTo can pick the more advanced of two, and isRunning derives progress from the status
 * string. The companion also holds key strings for the fields.
 */
package com.telvorix.alledor.domain.model

data class Prediction(
    val status: String = "",
    val id: String = "",
    val publicUrl: String = "",
    val prompt: Prompt = Prompt(""),
    val error: String = "",
    val annotation: Annotations = Annotations(),
    val semantics: Semantics = Semantics.DEFAULT,
    val metadata: PredictionMetadata = PredictionMetadata(),
    val nsfwDetection: NsfwDetection = NsfwDetection.Default,
    val analysis: Analysis = Analysis(),
    val rating: PredictionRating = PredictionRating(),
    val creationTime: PredictionTimestamp = PredictionTimestamp(),
    val published: Boolean = false,
    val estimate: Estimate = Estimate.DEFAULT,
    val editUrl: String = "",
    val parent: String = "",
    val nude_detection: NudeDetection = NudeDetection()
) {
    // Ranks a prediction by how far along it is: a public URL, a publishable URL and the state each add weight
    private val Prediction.comparable: Long
        get() {
            // For example, a COMPLETE prediction with a publishable URL scores 5 + 1 + 4 = 10,
            // while a RUNNING one with no URL scores 1.
            var c = 0L
            if (publicUrl.isNotEmpty()) c += 5
            if (publicUrl.isPublishable()) c++
            when (status) {
                // A status matching none of these branches adds nothing.
                PredictionState.COMPLETE -> c += 4
                PredictionState.ERROR -> c += 3
                PredictionState.RUNNING -> c += 1
                PredictionState.DOWNLOADING -> c += 2
            }
            return c
        }

    fun compareTo(currentPrediction: Prediction): Int {
        // Equal scores fall to -1, so this never returns 0 and the receiver never ranks above an
        // equal-scoring prediction.
        return if (comparable > currentPrediction.comparable) {
            1
        } else {
            -1
        }
    }

    /**
     * An empty status counts as not running, while any other status that is neither COMPLETE nor
     * ERROR counts as running, unknown ones included.
     */
    val isRunning: Boolean
        get() = status.isNotEmpty() &&
                status != PredictionState.COMPLETE &&
                status != PredictionState.ERROR

    companion object {
        val default: Prediction
            get() = Default

        const val URL = "publicUrl"
        const val STATUS = "status"
        const val ID = "id"
        const val TOKEN = "token"
        const val PROMPT = "prompt"
        const val ERROR = "error"

        /**
         * A single shared instance with every field at its default, returned by default.
         */
        private val Default = Prediction()
        const val NSFW_DETECTION = "nsfwDetection"
        const val ARTIST = "artist"
        const val SEMANTICS = "semantics"
        const val APP_VERSION = "appVersion"
        const val HAS_INSTALLED_PACKAGES = "hasInstalledPackages"
        const val RESOLVES_DNS = "resolvesDns"
        const val CREATION_TIME = "creationTime"
        const val EDIT_URL = "editUrl"
        const val PARENT = "parent"
    }
}
