/*
 * Suspending callable that emits one PersonalFeedStateUpdate into the owner's actionsEvents flow
 * when invoked.
 */
package app.viewmodel

import com.telvorix.alledor.domain.logic.PersonalFeedStateUpdate

class PersonalFeedUpdateCoroutine(
    private val owner: AlleDorViewModel,
    private val update: PersonalFeedStateUpdate
){
    suspend operator fun invoke() {
        owner.actionsEvents.emit(update)
    }
}
