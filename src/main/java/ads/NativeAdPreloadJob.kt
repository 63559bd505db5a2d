/*
 * Adapts AdPreloader.preload to a suspend block taking a scope, ignoring the scope, so it can be
 * passed wherever such a block is expected.
 */
package ads

import kotlinx.coroutines.CoroutineScope

class NativeAdPreloadJob(
    private val adPreloader: AdPreloader
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        adPreloader.preload()
    }
}
