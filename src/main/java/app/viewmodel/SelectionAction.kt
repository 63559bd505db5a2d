package app.viewmodel

/**
 * A style pick from the styles screen: a template, a template by id, a tag toggle, or a reset.
 */
sealed class SelectionAction
