/*
 * Selection action carrying one tag string as the chosen value.
 */
package app.viewmodel

internal data class SelectTag(val tag: String) : SelectionAction()
