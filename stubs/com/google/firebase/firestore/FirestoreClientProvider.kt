// Stands in for Cloud Firestore's client holder (firebase-firestore is not served): n() makes the client [c] once.
package com.google.firebase.firestore

class FirestoreClientProvider(private val firestore: FirebaseFirestore) {
    @JvmField
    var c: Any? = null

    /** ensureClientConfigured */
    fun n() {
        if (c == null) c = ui.c_2(firestore)
    }
}
