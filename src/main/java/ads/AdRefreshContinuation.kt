/*
 * Delegates each run call to updateRemoteAppData on the given AppRemoteDataManager.
 */
package ads

class AdRefreshContinuation(
    private val loader: AppRemoteDataManager
) {

    suspend fun run() {
        loader.updateRemoteAppData()
    }
}
