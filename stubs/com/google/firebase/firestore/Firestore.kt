// Part of the stand-in for Firebase Cloud Firestore (com.google.firebase:firebase-firestore), which
// Maven Central does not serve: the Kotlin accessor Firebase.firestore.
package com.google.firebase.firestore

import com.google.firebase.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
