// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does
// not serve: accounts are kept in memory on this machine. Anonymous sign-in gives a new uid;
// email/password accounts are created by linking, and checked on sign-in. Google sign-in has no
// provider here: a Google credential is refused.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.util.UUID

class FirebaseAuth private constructor() {

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    private val accounts = LinkedHashMap<String, FirebaseUser>() // email -> account
    private val passwords = HashMap<String, String>() // email -> password
    private val listeners = ArrayList<AuthStateListener>()

    var currentUser: FirebaseUser? = null
        private set

    /**
     * The listener is called once straight away, on the caller's thread, before this returns; the
     * SDK delivers auth-state calls, this first one included, on the main thread.
     */
    fun addAuthStateListener(listener: AuthStateListener) {
        synchronized(listeners) { listeners.add(listener) }
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    fun signInAnonymously(): Task<AuthResult> {
        val user = currentUser?.takeIf { it.isAnonymous } ?: FirebaseUser(this, newUid(), null)
        return signedIn(user)
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        // An unknown email and a wrong password both give the same plain FirebaseAuthException
        // here. The SDK throws its subclasses, such as FirebaseAuthInvalidCredentialsException, so
        // checks on those types never match with this stub.
        val user = synchronized(accounts) { accounts[email]?.takeIf { passwords[email] == password } }
            ?: return Tasks.forException(FirebaseAuthException("ERROR_WRONG_PASSWORD", "The email or password is wrong."))
        return signedIn(user)
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = when (credential) {
        is EmailAuthCredential -> signInWithEmailAndPassword(credential.email, credential.password)
        else -> Tasks.forException(FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED", "${credential.provider} sign-in is not available here."))
    }

    fun sendPasswordResetEmail(email: String): Task<Void> =
        if (synchronized(accounts) { email in accounts }) Tasks.forResult(null)
        else Tasks.forException(FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user with this email."))

    fun signOut() {
        currentUser = null
        notifyListeners()
    }

    internal fun link(user: FirebaseUser, credential: AuthCredential): Task<AuthResult> {
        if (credential !is EmailAuthCredential) {
            return Tasks.forException(FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED", "${credential.provider} sign-in is not available here."))
        }
        synchronized(accounts) {
            if (credential.email in accounts) {
                return Tasks.forException(FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."))
            }
            // A user who already has an email account is moved to the new address here, and the
            // old password is dropped; the SDK refuses a second email link with
            // ERROR_PROVIDER_ALREADY_LINKED.
            accounts.values.removeAll { it.uid == user.uid }
            accounts[credential.email] = user
            passwords[credential.email] = credential.password
        }
        user.email = credential.email
        notifyListeners()
        return Tasks.forResult(AuthResult(user))
    }

    /** The back end's side (the Cloud Functions stand-in): the account gets [email], or the reason it can't. */
    internal fun changeEmail(uid: String, email: String): String? {
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) return "The email address is badly formatted."
        synchronized(accounts) {
            if (accounts[email]?.let { it.uid != uid } == true) return "The email address is already in use by another account."
            val old = accounts.entries.firstOrNull { it.value.uid == uid }
            if (old != null) {
                accounts.remove(old.key)
                accounts[email] = old.value
                passwords[email] = passwords.remove(old.key)!!
            }
        }
        (currentUser?.takeIf { it.uid == uid } ?: synchronized(accounts) { accounts[email] })?.email = email
        return null
    }

    /** The back end's side: the account of [uid] no longer signs in. */
    internal fun deleteUser(uid: String) = synchronized(accounts) {
        accounts.entries.filter { it.value.uid == uid }.forEach { accounts.remove(it.key); passwords.remove(it.key) }
    }

    private fun signedIn(user: FirebaseUser): Task<AuthResult> {
        currentUser = user
        notifyListeners()
        return Tasks.forResult(AuthResult(user))
    }

    private fun notifyListeners() {
        for (listener in synchronized(listeners) { listeners.toList() }) listener.onAuthStateChanged(this)
    }

    private fun newUid() = UUID.randomUUID().toString().replace("-", "").take(28)

    companion object {
        private val shared by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}

class FirebaseUser internal constructor(
    private val auth: FirebaseAuth,
    val uid: String,
    email: String?,
) {
    var email: String? = email
        internal set

    val isAnonymous: Boolean get() = email == null

    /** No address is verified here: no mail leaves this machine. */
    val isEmailVerified: Boolean get() = false

    /** No mail leaves this machine: the request succeeds once the account has an address. */
    fun sendEmailVerification(): Task<Void> =
        if (email != null) Tasks.forResult(null)
        else Tasks.forException(FirebaseAuthException("ERROR_INVALID_EMAIL", "The account has no email address."))

    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> = auth.link(this, credential)

    /** A token made on this machine; it carries no custom claims. */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> =
        Tasks.forResult(GetTokenResult("local-$uid", emptyMap()))
}

class AuthResult internal constructor(val user: FirebaseUser?)

/**
 * In the SDK the claims map holds the whole token payload, standard claims included; getIdToken
 * here hands over an empty map.
 */
class GetTokenResult internal constructor(val token: String?, val claims: Map<String, Any>)

open class AuthCredential internal constructor(val provider: String)

internal class EmailAuthCredential(val email: String, val password: String) : AuthCredential("password")

object EmailAuthProvider {
    @JvmStatic
    fun getCredential(email: String, password: String): AuthCredential = EmailAuthCredential(email, password)
}

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential("google.com")
}

class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)
