/*
 * Pairs a type string with a scale; equality compares both fields.
 */
package app.ui.compose

data class ScaleChangeData(val type: String, val scale: Float)
