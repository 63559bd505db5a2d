/*
 * Runs one blocked-words refresh on the given AppRemoteDataManager, passing true.
 */
package ads

class AdLoadContinuation(
    private val loader: AppRemoteDataManager
) {

    suspend fun run() {
        loader.refreshBlockedWords(true)
    }
}
