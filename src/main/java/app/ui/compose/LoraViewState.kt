/*
 * Pairs a warning message with an immutable list of LoraHolder values as one view state.
 */
package app.ui.compose

import kotlinx.collections.immutable.ImmutableList

data class LoraViewState(
    val warningMessage: String,
    val lorasHolders: ImmutableList<LoraHolder>
) {
    /**
     * The hash combines the list hash times 31 plus the message hash.
     */
    override fun hashCode(): Int = lorasHolders.hashCode() * 31 + warningMessage.hashCode()

    override fun toString(): String =
        "LoraViewState(lorasHolders=$lorasHolders, warningMessage=$warningMessage)"
}
