/*
 * Account event carrying a new User value for the account.
 */
package app.viewmodel

import com.telvorix.alledor.domain.model.User

data class NewUser(val user: User) : AccountEvent()
