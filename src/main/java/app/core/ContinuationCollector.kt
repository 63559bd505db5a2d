/*
 * Collects the auth claims state into the profile action collector with index 0.
 */
package app.core

class ContinuationCollector(private val owner: ProfileManager2) {
    suspend fun run() {
        owner.authViewModel.claimsState.collect(
            ProfileActionCollector(owner, 0)
        )
    }
}
