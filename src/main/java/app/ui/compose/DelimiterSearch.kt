package app.ui.compose

/**
 * Returns the index and the length of the first string of [isOutputText] found at or after
 * `start` in the sequence, or null if none is found. With several strings, every position is
 * checked against the strings in list order.
 */
@JvmInline
@Suppress("FunctionName")
internal value class DelimiterSearch(private val isOutputText: List<String>) :
    Function2<CharSequence, Int, Pair<Int, Int>?> {
    override fun invoke(sequence: CharSequence, start: Int): Pair<Int, Int>? {
        // A negative start is treated as 0.
        val s = start.coerceAtLeast(0)
        if (isOutputText.size == 1) {
            val d = isOutputText[0]
            val idx = sequence.indexOf(d, s, ignoreCase = false)
            return if (idx >= 0) idx to d.length else null
        }
        // The range runs to length inclusive so an empty string can still match at the end. At
        // each position the first listed string that matches wins, not the longest one.
        for (i in s..sequence.length) {
            for (d in isOutputText) {
                if (sequence.regionMatches(i, d, 0, d.length, ignoreCase = false)) {
                    return i to d.length
                }
            }
        }
        return null
    }
}
