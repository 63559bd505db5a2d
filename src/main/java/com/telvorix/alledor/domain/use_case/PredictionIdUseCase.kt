/*
 * Produces prediction ids, either derived from a prompt and optional parent through
 * Md5Generator.getMd5 or as random UUID strings.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.Prompt
import java.util.UUID

class PredictionIdUseCase {
    private val md5Generator = Md5Generator()
    fun generateId(prompt: Prompt, parent: String = ""): String {
        return md5Generator.getMd5(prompt, parent)
    }

    fun generateRandomId(): String {
        return UUID.randomUUID().toString()
    }
}
