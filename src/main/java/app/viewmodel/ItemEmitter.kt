/*
 * Emits its stored LoginRequest onto the AuthViewModel's loginRequestEvents flow.
 */
package app.viewmodel

import auth.LoginRequest

class ItemEmitter(val repository: AuthViewModel, val item: LoginRequest) {
    suspend fun emitItem() = repository.loginRequestEvents.emit(item)
}
