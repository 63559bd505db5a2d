package app.ui.compose

/**
 * The entries of a comma-separated prompt, each trimmed, with empty entries dropped, joined again
 * by ", ".
 */
fun cleanCommaList(text: String): String =
    text.split(",").map { it.trim() }.filter { it.isNotEmpty() }.joinToString(", ")

/** Runs of whitespace become one space, and the ends are trimmed. */
fun String.collapseWhitespace(): String = replace(Regex("\\s+"), " ").trim()
