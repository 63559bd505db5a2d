/*
 * Defines one update type for each advanced-options section. Each carries only a visible flag, so
 * a consumer matches on the sealed subclass to decide which section to show or hide.
 */
package com.telvorix.alledor.domain.logic

/**
 * Visibility updates for the sections of the advanced options.
 */
sealed class AdvancedOptionsUpdate {
    /**
     * As data classes, two updates for the same section with the same flag compare equal.
     */
    data class InitImageView(val visible: Boolean) : AdvancedOptionsUpdate()
    data class GeneralView(val visible: Boolean) : AdvancedOptionsUpdate()
    data class PaintByExampleView(val visible: Boolean) : AdvancedOptionsUpdate()
    data class IPAdapterView(val visible: Boolean) : AdvancedOptionsUpdate()
    data class ControlNetView(val visible: Boolean) : AdvancedOptionsUpdate()
    data class SizeView(val visible: Boolean) : AdvancedOptionsUpdate()
    data class ModelView(val visible: Boolean) : AdvancedOptionsUpdate()
    data class LoraView(val visible: Boolean) : AdvancedOptionsUpdate()
    data class NegativePromptView(val visible: Boolean) : AdvancedOptionsUpdate()
}
