/*
 * TokenState case holding a MonaiToken; instances with equal tokens are equal.
 */
package app.viewmodel

import com.telvorix.alledor.domain.model.MonaiToken

data class TokenUpdate(val token: MonaiToken) : TokenState()
