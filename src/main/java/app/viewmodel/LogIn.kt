/*
 * Auth action that logs in with the given login info.
 */
package app.viewmodel

import com.telvorix.alledor.domain.model.LoginInfo

data class LogIn(val loginInfo: LoginInfo) : AuthAction()
