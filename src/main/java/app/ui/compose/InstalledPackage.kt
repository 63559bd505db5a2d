package app.ui.compose

/**
 * An app found installed on the device, by its package name (for example a companion editor app
 * of an AIEditAction).
 */
data class InstalledPackage(val packageName: String)
