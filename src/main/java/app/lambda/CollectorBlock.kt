package app.lambda

import gesture.GestureScope

/**
 * Suspend block that hands [block] a lambda bound to the scope and [owner].
 */
class CollectorBlock(
    val block: BlockRunner,
    val owner: PointerHandler
) : suspend (GestureScope) -> Unit {
    /**
     * Each call builds a new lambda that pairs this scope with owner.
     */
    override suspend fun invoke(scope: GestureScope) {
        block.invoke(PairLambda(1, scope, owner))
    }
}
