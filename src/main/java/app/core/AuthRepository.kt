/*
 * Turns Firebase Auth's callback tasks into suspending calls and exposes sign-in state as a Flow.
 * Each suspend function starts one Firebase task and resumes its coroutine from that task's
 * listeners. Linking, password sign-in and reset pass the continuation to TaskCompletionListener,
 * while the others resume it inline. authStateFlow turns auth callbacks into SignedIn or SignedOut
 * values.
 */
package app.core

import android.app.Activity
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AuthRepository(val auth: FirebaseAuth) {

    suspend fun linkEmailCredential(activity: Activity,email:String,pass:String)=suspendCancellableCoroutine<Result<FirebaseUser>>{ cont->

        val authCredential=EmailAuthProvider.getCredential(email,pass)
        // Linking needs a signed-in user; when currentUser is null, no task is started.
        val user=auth.currentUser



        user?.let {

            // Passing activity ties the listener to that activity, so Firebase removes it when the
            // activity stops.
            it.linkWithCredential(authCredential)?.addOnCompleteListener(activity, TaskCompletionListener(cont,2))

        }


    }

    suspend fun signInWithEmailAndPassword(email: String,pass:String) = suspendCancellableCoroutine<Result<AuthResult>> { cont ->

        auth.signInWithEmailAndPassword(email,pass).addOnCompleteListener(TaskCompletionListener(cont,1))

    }


    suspend fun sendPasswordResetEmail(email: String)=suspendCancellableCoroutine<Result<Unit>> { cont ->

        auth.sendPasswordResetEmail(email).addOnCompleteListener(TaskCompletionListener(cont,0))

    }

    /* :an already anonymous current user is reused, otherwise a new account is created. */
    suspend fun signInAnonymously( ) = suspendCancellableCoroutine<Result<AuthResult>>{ cont->



        val task=auth.signInAnonymously()


        // Success resumes with the AuthResult, while failure resumes by throwing the task's
        // exception instead of returning a failed Result.
        task.addOnCompleteListener {
            if (it.isSuccessful) cont.resume(Result.success(it.result))
        }.addOnFailureListener {
            cont.resumeWithException(it)
        }.addOnCanceledListener {
            cont.cancel()
        }


    }

    /**
     * Requests the ID token with forceRefresh false, so a cached, unexpired token can come back
     * without a server call.
     */
    suspend fun reloadUser(user: FirebaseUser)= suspendCancellableCoroutine<Result<GetTokenResult>>{cont->

        user.getIdToken(false)
            .addOnSuccessListener {
                cont.resume(Result.success(it))
            }
            .addOnFailureListener {
                cont.resumeWithException(it)
            }

    }


    /**
     * Emits SignedIn with the current user, or SignedOut, at once and on every auth state change;
     * the listener is removed when collection stops.
     */
    fun authStateFlow(): Flow<ApiBase2> = callbackFlow {
        val listener = FirebaseAuth.AuthStateListener { firebaseAuth ->
            val user = firebaseAuth.currentUser
            trySend(if (user != null) SignedIn(user) else SignedOut)
        }
        auth.addAuthStateListener(listener)
        // awaitClose suspends until collection ends, then unregisters the listener so it does not
        // outlive the flow.
        awaitClose { auth.removeAuthStateListener(listener) }
    }
}
