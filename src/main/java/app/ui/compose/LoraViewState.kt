package app.ui.compose

import lb.ChatMessageList

data class LoraViewState(
    val warningMessage: String,
    val lorasHolders: ChatMessageList
) {
    /**
     * Hash combines lorasHolders then warningMessage with multiplier 31, so swapping the two
     * fields changes the result.
     */
    override fun hashCode(): Int = lorasHolders.hashCode() * 31 + warningMessage.hashCode()

    override fun toString(): String =
        "LoraViewState(lorasHolders=$lorasHolders, warningMessage=$warningMessage)"
}
