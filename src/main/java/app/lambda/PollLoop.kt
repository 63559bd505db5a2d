/*
 * Yields fetch results lazily and stops the sequence at the first null.
 */
package app.lambda

private suspend fun SequenceScope<Any?>.pollLoop(fetch: CallbackLambda) {
    while (true) yield(fetch() ?: break)
}
