/*
 * Saves the locals and resume label of a suspended applyPreferenceUpdates call and re-enters that
 * method with itself on resume.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class DelegatedContinuation(
    private val owner: PreferenceUpdateCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label = 0
    var second: Ref.ObjectRef<*>? = null
    var first: Ref.ObjectRef<*>? = null
    var result: Any? = null
    var items: List<*>? = null

    override fun invokeSuspend(result: Any?): Any {
        this.result = result
        // Sets the sign bit but keeps the lower bits, so the resume step stays recoverable from
        // label.
        this.label = label or Int.MIN_VALUE
        return owner.applyPreferenceUpdates(null, this)
    }
}
