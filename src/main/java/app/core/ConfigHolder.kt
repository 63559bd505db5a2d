/*
 * Holds a configuration plus an id that defaults to its toString text.
 */
package app.core

import android.content.res.Configuration

internal data class ConfigHolder(
    val configuration: Configuration,
    val id: String = configuration.toString()
)
