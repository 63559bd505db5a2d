/*
 * An AdEvent subtype that carries one ad error, compared by value.
 */
package app.core

data class AdFailedToShow(val adError: b5.a_2) : AdEvent()
