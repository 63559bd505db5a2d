/*
 * Keeps the home screen state in step with five input flows by rebuilding it whenever any of them
 * emits.
 */
package app.core

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

/**
 * Combine waits for each flow's first value; after that, each result replaces _state whole rather
 * than merging into it.
 */
private suspend fun HomeViewModel.combinedFlowCollector2() =
    combine(
        overscrollOffset,
        combinedState,
        settingsViewModel.styleFlow,
        settingsViewModel.templateFlow,
        settingsViewModel.promptFlow,
    ) { offset, user, style, template, prompt ->
        combinedFlowCollectorBlock(
            overscrollOffset = offset,
            currentUser = user,
            selectedStyle = style,
            selectedTemplate = template,
            selectedPrompt = prompt,
        )
    }.collect { _state.update { _ -> it } }
