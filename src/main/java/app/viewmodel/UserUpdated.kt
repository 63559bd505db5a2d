/*
 * View-model event carrying a list of UserUiUpdate items; nothing forbids an empty list.
 */
package app.viewmodel

data class UserUpdated(
    val userUpdates: List<UserUiUpdate>
) : ViewModelEvent()
