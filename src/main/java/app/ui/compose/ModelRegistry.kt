package app.ui.compose

import com.telvorix.alledor.domain.use_case.ModelAdjuster
import com.telvorix.alledor.domain.use_case.ModelValidator

/**
 * The model checks that PredictionUpdater delegates to: validating the chosen model and adjusting
 * one that fails, moving a prompt onto a controlnet pipeline (the store) and onto an IP-Adapter
 * multi pipeline (the cache).
 */
class ModelRegistry {
    private val validator = ModelValidator()
    private val adjuster = ModelAdjuster()

    fun getValidator(): ModelValidator = validator

    fun getAdjuster(): ModelAdjuster = adjuster

    fun getStore(): PromptModelResolver = PromptModelResolver

    fun getCache(): IpAdapterPromptMapper = IpAdapterPromptMapper
}
