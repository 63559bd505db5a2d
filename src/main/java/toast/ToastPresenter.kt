package toast

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Texts (share links) handed to the UI, which puts each on the clipboard; the caller posts its own
 * "copied" message.
 */
object ToastPresenter {
    private val texts = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val shown: SharedFlow<String> = texts.asSharedFlow()

    fun show(text: String) {
        // tryEmit never suspends. With no collector, or with eight texts already pending, the text
        // is dropped.
        texts.tryEmit(text)
    }
}
