/*
 * Holds a factory lambda, and because T is covariant, a generator of a subtype can stand in for
 * one of UpdateManager.
 */
package app.core

data class ManagerGenerator<out T : UpdateManager>(val createManager: () -> T)
