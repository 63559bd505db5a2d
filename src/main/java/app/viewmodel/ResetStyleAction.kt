package app.viewmodel

/**
 * Clears the selected style.
 */
object ResetStyleAction : SelectionAction()
