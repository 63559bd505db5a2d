/*
 * Selection action that identifies the chosen item by its string id alone.
 */
package app.viewmodel

internal data class SelectById(val id: String) : SelectionAction()
