// Part of the stand-in for Firebase Cloud Firestore (com.google.firebase:firebase-firestore), which
// Maven Central does not serve: write sentinels and set options, resolved by the in-memory store.
package com.google.firebase.firestore

import com.google.firebase.Timestamp

abstract class FieldValue internal constructor() {
    internal abstract fun applyTo(target: MutableMap<String, Any?>, key: String)

    companion object {
        /** The time of the write on this machine. */
        @JvmStatic
        fun serverTimestamp(): FieldValue = object : FieldValue() {
            override fun applyTo(target: MutableMap<String, Any?>, key: String) {
                // Taken from this device's clock at write time, not from a server.
                target[key] = Timestamp.now()
            }
        }
    }
}

class SetOptions private constructor(internal val merge: Boolean) {
    companion object {
        @JvmStatic
        fun merge(): SetOptions = SetOptions(true)
    }
}
