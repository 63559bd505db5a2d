package app.core

import android.provider.Settings
import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.firestore
import com.telvorix.alledor.domain.model.LinkGenerator

class FirebaseInitializer(private val app: LinkGenerator) {

    suspend fun initialize() : FirebaseFirestore {

        // Initialize Firebase unless the default app already exists
        synchronized(S6.g_2.k) {
            if (S6.g_2.l_2.containsKey("[DEFAULT]")) {
                S6.g_2.d()
            } else {
                val options = S6.i_2.a(app.context)
                // Without options the app is not created; the method carries on and the later
                // Firebase calls are still made.
                if (options == null) {
                    Log.w(
                        "FirebaseApp",
                        "Default FirebaseApp failed to initialize because no default options were found. This usually means that com.google.gms:google-services was not applied to your gradle project."
                    )
                } else {
                    S6.g_2.h(app.context, options)
                }
            }
        }

        // Apply Firestore settings
        try {
            val builder = I7.v_2()
            // The cache settings receive the gc settings, and the builder receives the cache
            // settings, before the settings object is built.
            val gcSettings = I7.C_2(0)
            val cacheSettings = I7.B_2()
            cacheSettings.a = gcSettings
            builder.d = cacheSettings
            val settings = builder.a()

            // Settings are applied in this try, before Firestore is returned; a failure here is
            // reported to l7.b_2 and the rest still runs.
            Firebase.firestore.apply {
                firestoreSettings = settings
            }

        } catch (e: Exception) {
            l7.b_2.a().b(e)
        }

        val instance = S6.g_2
            .d()
            .b(c7.e_2::class.java)
        // The enabled flag is read before l and f.f are set, and is copied into f.f afterwards.
        val enabled = instance.a.i()
        instance.l = instance.a.b(g7.c_2::class.java) as Z6.a_2
        instance.f.f = enabled

        // Enabled only when not running in Firebase Test Lab
        val collectionEnabled = !"true".equals(
            Settings.System.getString(
                app.context.contentResolver,
                "firebase.test.lab"
            )
        )
        V6.a_2.a().a.zzq(collectionEnabled)

        S6.g_2
            .d()
            .b(Y7.e_2::class.java).c()
            .addOnSuccessListener(MultiLambda(20))
            .addOnFailureListener(FailureLogger(0))

        // These calls are made for their side effects; their results are dropped.
        FirebaseAuth.getInstance()
        T3.g_2.t()
        D3.f_2.J()

        return Firebase.firestore
    }
}
