/*
 * Sets up Firebase in a fixed order: the default app, Firestore memory-cache settings, App Check
 * with Play Integrity, analytics collection, the installation ID as a Crashlytics key, and Auth,
 * Functions and Storage instances. It then returns the default Firestore instance. Later steps
 * read the default app, so it is set up first.
 */
package app.core

import android.provider.Settings
import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.analytics
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.MemoryCacheSettings
import com.google.firebase.firestore.MemoryEagerGcSettings
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.firestore
import app.links.LinkGenerator

class FirebaseInitializer(private val app: LinkGenerator) {

    suspend fun initialize() : FirebaseFirestore {

        // Initialize Firebase unless the default app already exists
        synchronized(FirebaseApp::class.java) {
            // Locking on the FirebaseApp class stops two callers from both initializing. An
            // existing app named "[DEFAULT]" is left as it is, and the if's value is discarded.
            if (FirebaseApp.getApps(app.context).any { it.name == "[DEFAULT]" }) {
                FirebaseApp.getInstance()
            } else {
                val options = FirebaseOptions.fromResource(app.context)
                // Without an options resource only a warning is logged, and no app is created.
                if (options == null) {
                    Log.w(
                        "FirebaseApp",
                        "Default FirebaseApp failed to initialize because no default options were found. This usually means that com.google.gms:google-services was not applied to your gradle project."
                    )
                } else {
                    FirebaseApp.initializeApp(app.context, options)
                }
            }
        }

        // Apply Firestore settings
        try {
            val builder = FirebaseFirestoreSettings.Builder()
            // Memory-only cache with eager garbage collection: documents that no active listener
            // uses are dropped from memory and nothing is persisted to disk.
            val gcSettings = MemoryEagerGcSettings.newBuilder().build()
            val cacheSettings = MemoryCacheSettings.newBuilder()
            cacheSettings.setGcSettings(gcSettings)
            builder.setLocalCacheSettings(cacheSettings.build())
            val settings = builder.build()

            // Settings are applied in this try, before Firestore is returned; a failure here is
            // reported to Crashlytics and the rest still runs.
            Firebase.firestore.apply {
                // Firestore settings can only be changed before the instance is first used; a late
                // change throws, which the catch records.
                firestoreSettings = settings
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        val instance = FirebaseAppCheck
            .getInstance()
        val enabled = FirebaseApp.getInstance().isDataCollectionDefaultEnabled
        // Automatic App Check token refresh follows the app's default data-collection flag.
        instance.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance(), enabled)

        // Enabled only when not running in Firebase Test Lab
        val collectionEnabled = !"true".equals(
            Settings.System.getString(
                app.context.contentResolver,
                "firebase.test.lab"
            )
        )
        Firebase.analytics.setAnalyticsCollectionEnabled(collectionEnabled)

        // The lookup is asynchronous and the method does not wait for it. On failure,
        // FailureLogger kind 0 records the exception.
        FirebaseInstallations
            .getInstance()
            .id
            .addOnSuccessListener { installationId ->
                FirebaseCrashlytics.getInstance().setCustomKey("installation_id", installationId)
            }
            .addOnFailureListener(FailureLogger(0))

        // These are created only for their side effect; the returned instances are discarded.
        FirebaseAuth.getInstance()
        FirebaseFunctions.getInstance()
        FirebaseStorage.getInstance()

        return Firebase.firestore
    }
}
