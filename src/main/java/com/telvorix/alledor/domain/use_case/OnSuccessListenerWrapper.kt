/*
 * Adapts a Kotlin function to OnSuccessListener, passing each result straight to it.
 */
package com.telvorix.alledor.domain.use_case

import com.google.android.gms.tasks.OnSuccessListener

internal class OnSuccessListenerWrapper<T>(private val function: (T) -> Unit) : OnSuccessListener<T> {
    override fun onSuccess(result: T) = function.invoke(result)
}
