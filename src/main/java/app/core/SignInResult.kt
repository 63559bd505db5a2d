/*
 * Sign-in outcome; the error-only constructor leaves user null and convertingAnonymous false.
 */
package app.core

data class SignInResult(val user: com.google.firebase.auth.FirebaseUser?, val errorMessage: String?, val convertingAnonymous: Boolean) {
    constructor(errorMessage: String?) : this(null, errorMessage, false)
}
