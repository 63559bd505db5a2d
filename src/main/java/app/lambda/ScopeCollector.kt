package app.lambda

import geometry.PackedOffset
import tasks.TaskScope

/**
 * Runs the owner's offset handler in the given scope.
 */
class ScopeCollector(
    val owner: PointerHandler,
    val duration: Long
) : suspend (TaskScope) -> Unit {
    /**
     * The stored Long is passed unchanged as the packed offset value.
     */
    override suspend fun invoke(scope: TaskScope) {
        owner.onOffset.invoke(scope, PackedOffset(duration))
    }
}
