package ads

import b5.n_2

/**
 * Load failure as an ad event, carrying the error unchanged.
 */
data class AdLoadFailure(val error: n_2) : AdEvent() {
    override fun toString(): String = "Error(error=$error)"
}
