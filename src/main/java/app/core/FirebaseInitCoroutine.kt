/*
 * Initializes Firebase on the IO dispatcher and then stores each Firebase service instance in the
 * FirebaseViewModel's holders.
 */
package app.core

import app.links.LinkGenerator
import app.viewmodel.FirebaseViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FirebaseInitCoroutine(store: FirebaseObserver) {
    val firebaseViewModel = store.firebaseViewModel
    val linkGenerator = store.linkGenerator
    // withContext suspends until initialization finishes, so every getInstance call below runs
    // after it has completed.
    withContext(Dispatchers.IO) { FirebaseInitializer(linkGenerator).initialize() }
    firebaseViewModel.auth.value = FirebaseAuth.getInstance()
    firebaseViewModel.firestoreClient.value = FirebaseFunctions.getInstance()
    firebaseViewModel.firestore.value = FirebaseFirestore.getInstance()
    firebaseViewModel.storage.value = FirebaseStorage.getInstance()
    firebaseViewModel.remoteConfig.value = FirebaseRemoteConfig.getInstance()
    firebaseViewModel.analytics.value = Firebase.analytics
    firebaseViewModel.messaging.value = FirebaseMessaging.getInstance()
    val analyticsClient = FirebaseCrashlytics.getInstance()
    firebaseViewModel.analyticsClient.value = analyticsClient
    // The manager tag is set only after every holder above has a value, so code that waits on this
    // tag finds the holders filled.
    store.serviceManagerViewModel.setManager(FirebaseManagerTag.FIREBASE_MANAGER)
}
