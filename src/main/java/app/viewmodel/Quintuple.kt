/*
 * Holds five untyped, nullable values, so callers must cast each one when reading it.
 */
package app.viewmodel

data class Quintuple(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?
    )
