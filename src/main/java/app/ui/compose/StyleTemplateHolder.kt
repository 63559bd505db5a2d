/*
 * Pairs a style template with the lock state it is shown with.
 */
package app.ui.compose

import com.telvorix.alledor.domain.model.ModelLockState
import com.telvorix.alledor.domain.model.StyleTemplate

data class StyleTemplateHolder(
    val styleTemplate: StyleTemplate,
    val lockState: ModelLockState,
) {
    /**
     * Used for templates with no lock: it sets lockState to NO_LOCK.
     */
    constructor(template: StyleTemplate) : this(
        styleTemplate = template,
        lockState = ModelLockState.NO_LOCK
    )
}
