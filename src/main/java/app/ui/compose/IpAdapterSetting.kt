/*
 * Holds an on/off flag together with a list of integer errors.
 */
package app.ui.compose

data class IpAdapterSetting(
    val enabled: Boolean,
    val errors: List<Int>
)
