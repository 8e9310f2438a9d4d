// Stands in for Cloud Firestore's SetOptions (firebase-firestore is not served): the fields a set() merges.
package com.google.firebase.firestore

class SetOptions private constructor(internal val fields: List<String>?) {
    companion object {
        /** A set() that writes only [fields] (dot-separated paths) and keeps the document's others. */
        @JvmStatic
        fun mergeFields(vararg fields: String): SetOptions = SetOptions(fields.toList())
    }
}
