/*
 * Holds a validity flag alongside an error string as one immutable result.
 */
package app.viewmodel

data class ImageValidation(
    val valid: Boolean,
    val error: String
)
