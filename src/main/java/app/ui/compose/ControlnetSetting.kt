/*
 * Holds ControlNet's on/off flag and its Int error ids, compared by value.
 */
package app.ui.compose

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

@Immutable
data class ControlnetSetting(
    val enabled: Boolean,
    val errors: List<Int>,
)
