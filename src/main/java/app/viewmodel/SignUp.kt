/*
 * Auth action that signs up with the given login info.
 */
package app.viewmodel

import com.telvorix.alledor.domain.model.LoginInfo

data class SignUp(val loginInfo: LoginInfo) : AuthAction()
