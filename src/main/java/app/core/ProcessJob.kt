package app.core

/**
 * Wrapper that launches the image manager's config-cache observation as a job.
 */
class ProcessJob(
    private val imageManager: ImageManager,
) {
    // Does not return normally; the job stays suspended in here until cancelled.
    suspend fun run() = imageManager.observeConfigCache()
}
