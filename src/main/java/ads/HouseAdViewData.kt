/*
 * Holds the image URL, link URL and close delay for a house ad, and EMPTY supplies blank strings
 * with a zero delay.
 */
package ads

data class HouseAdViewData(
    val imageUrl: String,
    val linkUrl: String,
    val closeDelay: Long,
) {
    companion object {
        val EMPTY = HouseAdViewData(
            "",
            "",
            0
        )
    }
}
