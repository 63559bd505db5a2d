/*
 * Wraps one Prompt, defaulting to a Prompt made with no arguments.
 */
package com.telvorix.alledor.domain.model

data class DefaultPromptSave(val prompt: Prompt = Prompt())
