/*
 * Holds a suspend block and its argument so that the block can run later.
 */
package app.core

internal class SuspendInvoker<T>(
    private val block: suspend (Any?) -> T?,
    private val value: Any?
)
 {
    suspend fun invokeSuspend(): T? {
        return block.invoke(this.value)
    }
}
