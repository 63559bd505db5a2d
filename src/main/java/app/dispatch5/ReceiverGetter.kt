/*
 * Wraps a bound property reference whose get() either reads a Compose State value or reports the
 * receiver's simple class name, chosen by kind. The PendingContinuation constructor fixes kind at
 * 4, so that instance always yields the class name.
 */
package app.dispatch5

import androidx.compose.runtime.State
import app.continuation.PendingContinuation
import app.coroutines.CoroutineLauncher
import kotlin.jvm.internal.PropertyReference0Impl

class ReceiverGetter : PropertyReference0Impl {

    /**
     * Values 0 to 3 read the State, and any other value takes the class-name branch.
     */
    val kind: Int

    constructor(flags: Int, kind: Int, owner: Class<*>, receiver: Any?, name: String, signature: String)
            : super(receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    constructor(receiver: PendingContinuation) : super(
        receiver, CoroutineLauncher::class.java, "classSimpleName",
        "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1
    ) {
        kind = 4
    }

    override fun get(): Any? = when (kind) {
        0 -> (receiver as State<*>).value
        1 -> (receiver as State<*>).value
        2 -> (receiver as State<*>).value
        3 -> (receiver as State<*>).value
        else -> receiver!!.javaClass.simpleName
    }
}
