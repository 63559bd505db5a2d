package app.viewmodel

import com.telvorix.alledor.domain.model.NegativePromptSuggestion

/**
 * Orders negative prompt entries by their order field, lowest first. Mode 0 sorts the negative
 * prompt suggestions and mode 1 the negative embeddings; both use the same ordering.
 */
class NegativePromptComparator(val mode: Int) : Comparator<NegativePromptSuggestion> {
    override fun compare(a: NegativePromptSuggestion, b: NegativePromptSuggestion): Int =
        when (mode) {
            // Equal order values compare as 0, so a stable sort keeps such entries in their input
            // order.
            0 -> a.order.compareTo(b.order)
            else -> a.order.compareTo(b.order)
        }
}
