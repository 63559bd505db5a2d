// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx), the Kotlin entry point that
// the app's older imports use; the firebase-common-ktx that Maven Central serves (21.0.0) no longer
// has it. The real com.google.firebase.Firebase from firebase-common is used elsewhere.
package com.google.firebase.ktx

object Firebase
