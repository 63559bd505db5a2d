package app.viewmodel

/**
 * Carries only an id string; the class has no other fields.
 */
data class Connect(val id: String)
