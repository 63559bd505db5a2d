package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take

/**
 * Emits the managers list once, as soon as it holds [manager]; a collector of the result runs
 * only after that manager has been recorded, and only once.
 */
fun Flow<List<ManagerKey>>.dependsOn(manager: ManagerKey): Flow<List<ManagerKey>> =
    filter { manager in it }.take(1)
