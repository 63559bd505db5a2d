/*
 * Handles Google sign-in with the one-tap SignInClient and Firebase Auth. beginGoogleSignIn starts
 * the one-tap request. signInWithGoogleIntent reads the Google ID token from an intent and turns
 * it into a Firebase credential. It first links that credential to the current Firebase user, and
 * only if linking fails does it sign in with the credential directly. Each Task-based call hands
 * its continuation to a TaskCompletionListener, which bridges the callback into the suspending
 * function.
 */
package app.core

import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.telvorix.alledor.MainActivity
import com.telvorix.alledor.R
import kotlinx.coroutines.suspendCancellableCoroutine

class GoogleSignInHelper(
   private val activity: MainActivity,
   private val signInClient: SignInClient,
) {
   private val auth = FirebaseAuth.getInstance()

   suspend fun beginGoogleSignIn(): Result<SignInResult> = suspendCancellableCoroutine { cont ->
      val builder = BeginSignInRequest.builder()
      val googleIdOptions = googleIdOption()
      // setAutoSelectEnabled lets a single matching account be chosen without showing the account
      // picker.
      builder.setGoogleIdTokenRequestOptions(googleIdOptions)
      val request =
         builder.setAutoSelectEnabled(true).build()

      signInClient.beginSignIn(request).addOnCompleteListener(
         TaskCompletionListener(cont, 5)
      )
   }

   private fun googleIdOption(): BeginSignInRequest.GoogleIdTokenRequestOptions {
      val serverClientId = activity.getString(R.string.default_web_client_id)
      Preconditions.checkNotEmpty(serverClientId)
      // With account filtering off, any Google account on the device can be offered, not only ones
      // used before.
      return BeginSignInRequest.GoogleIdTokenRequestOptions.builder().setSupported(true).setServerClientId(serverClientId).setFilterByAuthorizedAccounts(false).build()
   }

   suspend fun signInWithGoogleIntent(intent: Intent): SignInResult {
      val signInCredential = signInClient.getSignInCredentialFromIntent(intent)
      val credential = GoogleAuthProvider.getCredential(signInCredential.googleIdToken, null)
      // With no current user there is nothing to link to, so this returns an error and skips the
      // direct sign-in.
      val currentUser = auth.currentUser ?: return SignInResult("Current user is null")

      val linkResult = linkGoogleCredential(credential, currentUser)
      if (linkResult.isSuccess) {
         // isSuccess was just checked and the type is non-null, so the !! cannot throw here.
         return linkResult.getOrNull()!!
      }
      Log.e("EventLogger", "Failed to link with google credential", linkResult.exceptionOrNull())

      // Linking failed, so fall back to a plain sign-in with the same credential
      val signInResult = signInWithCredential(credential)
      if (signInResult.isSuccess) {
         return signInResult.getOrNull()!!
      }
      val signInError = signInResult.exceptionOrNull()
      Log.e("EventLogger", "Failed to sign in with google credential", signInError)
      // The exception's message is preferred, and the fixed text covers a missing exception or a
      // null message.
      return SignInResult(signInError?.message
         ?: "Failed to sign in with google credential")
   }

   suspend fun linkGoogleCredential(
      credential: AuthCredential,
      currentUser: FirebaseUser,
   ): Result<SignInResult> = suspendCancellableCoroutine { cont ->
      Preconditions.checkNotNull(credential)
      // Linking attaches the Google identity to the existing user instead of switching to another
      // account.
      currentUser.linkWithCredential(credential)
         .addOnCompleteListener(
            TaskCompletionListener(cont, 3)
         )
   }

   suspend fun signInWithCredential(
      credential: AuthCredential,
   ): Result<SignInResult> = suspendCancellableCoroutine { cont ->
      auth.signInWithCredential(credential).addOnCompleteListener(
         TaskCompletionListener(cont, 4)
      )
   }
}
