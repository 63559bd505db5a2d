/*
 * Nullable mirror of MastodonAccount, converted both ways. toMastodonAccount turns each null into
 * an empty string, while fromMastodonAccount copies fields directly, so a round trip yields empty
 * strings where nulls were.
 */
package com.telvorix.alledor.domain.model

data class MastodonAccountDto(
    val id: String? = null,
    val username: String? = null,
    val display_name: String? = null,
    val url: String? = null,
    val avatar : String? = null

) {
    fun toMastodonAccount(): MastodonAccount {
        return MastodonAccount(
            id = id ?: "",
            username = username ?: "",
            display_name = display_name ?: "",
            url = url ?: "",
            avatar = avatar ?: ""
        )
    }
    companion object{
        /**
         * Output never holds nulls, since every source field is a non-null string.
         */
        fun fromMastodonAccount(mastodonAccount: MastodonAccount) : MastodonAccountDto{
            return MastodonAccountDto(
                id = mastodonAccount.id,
                username = mastodonAccount.username,
                display_name = mastodonAccount.display_name,
                url = mastodonAccount.url,
                avatar = mastodonAccount.avatar
            )
        }
    }
}
