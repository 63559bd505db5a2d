/*
 * Collects an interaction source's stream, tracking in-progress drags in a list and setting
 * listState to whether any drag is still open.
 */
package app.collect

import kotlinx.coroutines.CoroutineScope
import runtime.MutableValue
import java.util.ArrayList

public class ListCollectLambda(
    public val source: InteractionSource,
    public val listState: MutableValue<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        // A new list is made per invocation, so each collection starts with no open drags.
        val result = ArrayList<Interaction>()
        source.interactions().collect(
            CollectorDispatch(
                0,
                result,
                listState,
            ),
        )
    }
}
