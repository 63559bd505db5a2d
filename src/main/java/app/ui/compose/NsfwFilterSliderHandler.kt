/*
 * Turns a slider's Float into a copy of the NSFW filter with one category changed, where kind
 * picks the field, and hands that copy to next.
 */
package app.ui.compose

import com.telvorix.alledor.domain.model.NSFWFilter

class NsfwFilterSliderHandler(
    val next: (NSFWFilter) -> Unit,
    val filter: NSFWFilter,
    val kind: Int,
) : (Float) -> Unit {
    /**
     * Kinds 0 to 6 map to fixed fields. Any other kind, such as 7 or -1, sets racyMedical.
     */
    override fun invoke(value: Float) = when (kind) {
        0 -> next(filter.copy(drawings = value))
        1 -> next(filter.copy(hentai = value))
        2 -> next(filter.copy(neutral = value))
        3 -> next(filter.copy(porn = value))
        4 -> next(filter.copy(sexy = value))
        5 -> next(filter.copy(gore = value))
        6 -> next(filter.copy(violence = value))
        else -> next(filter.copy(racyMedical = value))
    }
}
