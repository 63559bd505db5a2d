/*
 * A named tag with enabled (default true) and selected (default false) flags.
 */
package com.telvorix.alledor.domain.model

data class Tag(
    val name: String = "",
    val enabled: Boolean = true,
    val selected: Boolean = false,
)
