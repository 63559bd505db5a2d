/*
 * Describes the create button's connection, enabled, working and error state; DEFAULT holds every
 * default value.
 */
package app.viewmodel

data class CreateButtonState(
    val connected: Boolean = true,
    val enabled: Boolean = true,
    val working: Boolean = false,
    val errors: List<Any> = listOf()
) {
    companion object {
        val DEFAULT = CreateButtonState()
    }
}
