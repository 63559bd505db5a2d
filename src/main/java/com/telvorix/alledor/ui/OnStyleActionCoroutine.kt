/*
 * Handles style actions by applying a template to the view models first and then publishing it
 * through selectedStyleTemplate; only selection logs analytics.
 */
package com.telvorix.alledor.ui

import com.telvorix.alledor.domain.model.StyleTemplate
import core.StyleAction
import core.AnalyticsEvent.StyleSelectedEvent

internal suspend fun onStyleActionCoroutine(action: StyleAction, models: BaseViewModels) {
    when (action) {
        is StyleAction.SelectStyle -> {
            // Selecting the style that is already selected clears it
            val newStyle = if (models.selectedStyleTemplate.value == action.template) {
                StyleTemplate()
            } else {
                action.template
            }
            models.applyStyleTemplate(newStyle)
            models.selectedStyleTemplate.emit(newStyle)
            // Logs the tapped template's id even when the tap just cleared the selection.
            models.analytics.logEvent(StyleSelectedEvent(action.template.id))
        }

        // Reset applies and emits a default StyleTemplate without logging; any other action is
        // ignored.
        StyleAction.ResetStyle -> {
            models.applyStyleTemplate(StyleTemplate())
            models.selectedStyleTemplate.emit(StyleTemplate())
        }

        else -> {}
    }
}
