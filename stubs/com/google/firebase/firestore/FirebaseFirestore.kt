// Stands in for Cloud Firestore's client (firebase-firestore is not served): one in-memory database a process,
// its documents by path ("collection/id"), each a field map (nj.l_2); nothing leaves the process. Only what the
// user-data sync calls (SuspendLambdaCase kind 20, RtdnDataFieldTask, UserDataUpload) is here.
package com.google.firebase.firestore

class FirebaseFirestore private constructor() {
    /** The stored documents, by path; guarded by itself. */
    internal val documents = HashMap<String, nj.l_2>()

    /** Its user data reader (the values of a write, parsed). */
    @JvmField
    val g = UserDataReader()

    /** Its client's holder. */
    @JvmField
    val i = FirestoreClientProvider(this)

    /** The document at [path] ("collection/id"). */
    fun document(path: String): DocumentReference = DocumentReference(nj.DocumentKey(path), this)

    companion object {
        private val database by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = database
    }
}
