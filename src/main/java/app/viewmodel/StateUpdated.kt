/*
 * View-model event wrapping an AuthStatus.State; equality compares that state.
 */
package app.viewmodel

import com.telvorix.alledor.domain.model.AuthStatus

data class StateUpdated(val state: AuthStatus.State): ViewModelEvent()
