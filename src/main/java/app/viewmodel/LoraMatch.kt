/*
 * Pairs a name with a float weight and holds no other logic.
 */
package app.viewmodel

internal data
class LoraMatch(val name: String, val weight: Float)
