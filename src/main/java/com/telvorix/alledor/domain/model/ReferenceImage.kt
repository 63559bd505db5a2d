/*
 * Wraps a single reference image's url, which is empty by default.
 */
package com.telvorix.alledor.domain.model

data class ReferenceImage(
    val url: String = ""
)
