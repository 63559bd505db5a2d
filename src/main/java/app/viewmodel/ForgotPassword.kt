/*
 * Auth action that asks for a forgotten password using the given login info.
 */
package app.viewmodel

import com.telvorix.alledor.domain.model.LoginInfo

data class ForgotPassword(val loginInfo: LoginInfo) : AuthAction()
