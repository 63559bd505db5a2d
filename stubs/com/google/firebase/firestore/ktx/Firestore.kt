// Stand-in for the Kotlin accessor of firebase-firestore-ktx (com.google.firebase.firestore.ktx),
// which Maven Central does not serve: Firebase.firestore over the in-memory Firestore stand-in.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
