package ads

import b5.a_2

/**
 * Show failure as an ad result, carrying the show error.
 */
data class AdShowFailure(val adError: a_2) : AdResult() {
    override fun toString(): String = "AdFailedToShow(adError=$adError)"
}
