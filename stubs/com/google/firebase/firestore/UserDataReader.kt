// Stands in for Cloud Firestore's user data reader (firebase-firestore is not served): parseData under its shrunk
// name a. Values stay plain Java values here; an array union (ij.k) becomes a field transform of the write.
package com.google.firebase.firestore

class UserDataReader {
    /** The stored form of [input] at the context's path, or null when it is a transform and not a value. */
    fun a(input: Any?, context: zd.h_2): Any? {
        if (input is ij.k) {
            @Suppress("UNCHECKED_CAST")
            (context.accumulator.d as ArrayList<Any>).add(checkNotNull(context.path) to input)
            return null
        }
        return input
    }
}
