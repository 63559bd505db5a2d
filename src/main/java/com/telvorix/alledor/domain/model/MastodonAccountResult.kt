/*
 * Pairs an account with an error text, both defaulting to empty.
 */
package com.telvorix.alledor.domain.model

data class MastodonAccountResult(
    val mastodonAccount : MastodonAccount = MastodonAccount(),
    val error : String = ""
    ){
    fun toMastodonAccount() = mastodonAccount
}
