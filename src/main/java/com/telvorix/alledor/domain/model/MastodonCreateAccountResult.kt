/*
 * Account creation outcome: Success carries the account, Failure a message.
 */
package com.telvorix.alledor.domain.model

sealed class MastodonCreateAccountResult(){
    data class Success(val mastodonAccount: MastodonAccount): MastodonCreateAccountResult()
    data class Failure(val message: String) : MastodonCreateAccountResult()
}
