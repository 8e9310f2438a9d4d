// Stands in for Cloud Firestore's FirestoreClient under its shrunk name (firebase-firestore is not served): write
// (w) applies the mutations to the in-memory database at once.
package ui

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore

class c_2(private val firestore: FirebaseFirestore) {
    /** Applies [mutations] in order; one whose document must exist and does not fails the write, none applied. */
    fun w(mutations: List<oj.l_2>): Task<Void> = synchronized(firestore.documents) {
        val missing = mutations.firstOrNull { it.d.b == true && !firestore.documents.containsKey(it.a.path) }
        if (missing != null) return Tasks.forException(IllegalStateException("No document to update: ${missing.a.path}"))
        for (mutation in mutations) {
            firestore.documents[mutation.a.path] = mutation.applyTo(firestore.documents[mutation.a.path])
        }
        Tasks.forResult(null)
    }
}
