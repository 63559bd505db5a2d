/*
 * Suspending callable that emits one SelectionAction into the owner's messageEvents flow.
 */
package app.viewmodel

class ForwardToFeedCoroutine(
    private val owner: AlleDorViewModel,
    private val item: SelectionAction
) {
    suspend operator fun invoke() {
        owner.messageEvents.emit(item)
    }
}
