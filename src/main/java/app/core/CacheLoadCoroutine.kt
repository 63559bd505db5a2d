/*
 * Hands the page key to the view model's loadAssistantResponse and suspends meanwhile.
 */
package app.core

suspend fun cacheLoadCoroutine(
    viewModel: ArtworkViewModel,
    pageKey: String,
) { viewModel.loadAssistantResponse(pageKey) }
