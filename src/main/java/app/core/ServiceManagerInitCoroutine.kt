/*
 * Registers FirebaseInitCoroutine as the block that the service manager runs for the Firebase
 * manager tag.
 */
package app.core

suspend fun ServiceManagerInitCoroutine(store: FirebaseObserver) {
    store.serviceManagerViewModel.collectManager(
        FirebaseManagerTag.FIREBASE_MANAGER,
    ) {
        FirebaseInitCoroutine(store)
    }
}
