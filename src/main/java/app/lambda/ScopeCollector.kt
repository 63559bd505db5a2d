package app.lambda

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the owner's offset handler in the given scope.
 */
class ScopeCollector(
    val owner: PointerHandler,
    val duration: Long
) : suspend (CoroutineScope) -> Unit {
    /**
     * The stored Long is passed unchanged as the packed offset value.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner.onOffset.invoke(scope, Offset(duration))
    }
}
