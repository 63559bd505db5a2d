package app.core

import android.content.Intent
import android.util.Log
import com.google.android.gms.common.internal.I_2
import com.google.android.gms.internal.auth_api.zbat
import com.google.firebase.auth.FirebaseAuth
import com.telvorix.alledor.MainActivity
import com.telvorix.alledor.R
import kotlinx.coroutines.suspendCancellableCoroutine

class GoogleSignInHelper(
   private val activity: MainActivity,
   private val signInClient: zbat,
) {
   private val auth = FirebaseAuth.getInstance()

   /**
    * Completes with the Task result through a Result, so failures arrive as values instead of
    * thrown exceptions.
    */
   suspend fun beginGoogleSignIn(): Result<SignInResult> = suspendCancellableCoroutine { cont ->
      val builder = A5.g_2.q()
      val googleIdOptions = googleIdOption()
      builder.b = googleIdOptions
      val request =
         A5.g_2(builder.a, googleIdOptions, builder.e, true, builder.f, builder.c, builder.d, builder.g)

      signInClient.beginSignIn(request).addOnCompleteListener(
         TaskCompletionListener(cont, 5)
      )
   }

   private fun googleIdOption(): A5.c_2 {
      // The web client id, not the Android one, is the server client id for the ID token request.
      val serverClientId = activity.getString(R.string.default_web_client_id)
      I_2.e(serverClientId)
      return A5.c_2(true, serverClientId, null, false, null, null, false, null)
   }

   suspend fun signInWithGoogleIntent(intent: Intent): SignInResult {
      val signInCredential = signInClient.getSignInCredentialFromIntent(intent)
      val credential = h7.k(signInCredential.g, null)
      // Linking needs an existing signed-in user; without one nothing is attempted.
      val currentUser = auth.f ?: return SignInResult("Current user is null")

      val linkResult = linkGoogleCredential(credential, currentUser)
      // Linking is tried first so the current account keeps its identity and gains the Google
      // credential.
      if (linkResult.isSuccess) {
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
      // An error with no message falls back to a fixed text so the result always carries a reason.
      return SignInResult(signInError?.message
         ?: "Failed to sign in with google credential")
   }

   suspend fun linkGoogleCredential(
      credential: h7.k,
      currentUser: h7.h_2,
   ): Result<SignInResult> = suspendCancellableCoroutine { cont ->
      I_2.h(credential)
      // Links through the auth instance of the user's own app rather than the default one.
      FirebaseAuth.getInstance(S6.g_2.e((currentUser as i7.d_2).c)).d(currentUser, credential)
         .addOnCompleteListener(
            TaskCompletionListener(cont, 3)
         )
   }

   suspend fun signInWithCredential(
      credential: h7.c_2,
   ): Result<SignInResult> = suspendCancellableCoroutine { cont ->
      auth.b(credential).addOnCompleteListener(
         TaskCompletionListener(cont, 4)
      )
   }
}
