/*
 * Account model whose fields default to empty strings, never null.
 */
package com.telvorix.alledor.domain.model

data class MastodonAccount(
    val id: String = "",
    val username: String = "",
    val display_name: String = "",
    val url: String = "",
    val avatar : String = ""
)
