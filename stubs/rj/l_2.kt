// Stands in for Cloud Firestore's Executors under its shrunk name (firebase-firestore is not served): b runs a task
// on the calling thread.
package rj

import java.util.concurrent.Executor

object l_2 {
    @JvmField
    val b: Executor = Executor { it.run() }
}
