package app.ui.compose

/**
 * Turns a detector label such as "FEMALE_BREAST_EXPOSED" into "Female breast exposed".
 */
fun formatForDisplay(label: String): String {
    // Case mapping here ignores the device locale; an empty label returns an empty string.
    return label.replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() }
}
