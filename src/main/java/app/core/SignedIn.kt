/*
 * An ApiBase2 state holding a FirebaseUser. Equality and hashing rest entirely on that user's own
 * equals and hashCode, so two SignedIn wrappers of equal users compare equal.
 */
package app.core

import com.google.firebase.auth.FirebaseUser

class SignedIn(val currentUser: FirebaseUser) : ApiBase2() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignedIn) return false
        if (currentUser != other.currentUser) return false
        return true
    }

    override fun hashCode(): Int {
        return currentUser.hashCode()
    }

    override fun toString(): String {
        return "SignedIn(currentUser=" + currentUser + ")"
    }
}
