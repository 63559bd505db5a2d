package app.core

suspend fun ServiceManagerInitCoroutine(store: FirebaseInitializer) {
    // Firebase setup runs as the Firebase manager service; FirebaseInitCoroutine marks that tag
    // ready when done.
    store.serviceManager.runService(
        FirebaseManagerTag.FIREBASE_MANAGER,
    ) {
        FirebaseInitCoroutine(store)
    }
}
