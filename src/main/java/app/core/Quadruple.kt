/*
 * Declares a generic immutable data class holding four covariant values.
 */
package app.core

object QuadrupleHelper {
    data class Quadruple<out A, out B, out C, out D>(
        val first: A,
        val second: B,
        val third: C,
        val fourth: D
    )
}
