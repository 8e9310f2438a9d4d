// Stands in for Cloud Firestore's void continuation under its shrunk name (firebase-firestore is not served): a
// finishes with no value, or rethrows the task's failure.
package rj

import com.google.android.gms.tasks.Continuation

object q_2 {
    @JvmField
    val a: Continuation<Void, Void> = Continuation { task ->
        if (!task.isSuccessful) throw task.exception ?: IllegalStateException("write failed")
        null
    }
}
