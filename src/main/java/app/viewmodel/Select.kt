/*
 * Selection action choosing a style by its full StyleTemplate.
 */
package app.viewmodel

import com.telvorix.alledor.domain.model.StyleTemplate

internal data class Select(val selectedStyle: StyleTemplate) : SelectionAction()
