package app.viewmodel

import androidx.lifecycle.ViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.FirebaseStorage
import com.telvorix.alledor.domain.use_case.FirebaseDatasource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

/**
 * Holds the Firebase clients; each is null until FirebaseInitCoroutine has set it, so observers
 * wait for them with filterNotNull.
 */
class FirebaseViewModel : ViewModel() {
    /**
     * Null means the client is not set yet. Read these through filterNotNull rather than value, or
     * a caller may act on null.
     */
    val auth = MutableStateFlow<FirebaseAuth?>(null)
    /**
     * firestoreClient holds the Functions client, which datasource passes on as functions.
     */
    val firestoreClient = MutableStateFlow<FirebaseFunctions?>(null)
    val firestore = MutableStateFlow<FirebaseFirestore?>(null)
    val storage = MutableStateFlow<FirebaseStorage?>(null)
    val remoteConfig = MutableStateFlow<FirebaseRemoteConfig?>(null)
    val analytics = MutableStateFlow<FirebaseAnalytics?>(null)
    val messaging = MutableStateFlow<FirebaseMessaging?>(null)
    /**
     * analyticsClient holds the Crashlytics client; the Analytics client lives in analytics.
     */
    val analyticsClient = MutableStateFlow<FirebaseCrashlytics?>(null)

    /**
     * Read-only view of the analytics client, as SelnodexUseCase reads it.
     */
    val firebaseAnalytics: StateFlow<FirebaseAnalytics?> = analytics.asStateFlow()

    /**
     * The app's datasource over Firestore, Functions and Storage, logging to [eventLogger]: a new
     * one each time a client is set, the first once all three are.
     */
    fun datasource(eventLogger: AnalyticsTracker): Flow<FirebaseDatasource> = combine(
        firestore.filterNotNull(), firestoreClient.filterNotNull(), storage.filterNotNull()
    ) { firestore, functions, storage -> FirebaseDatasource(firestore, functions, storage, eventLogger) }
}
