// Stands in for Cloud Firestore's DocumentReference (firebase-firestore is not served): its key [a] in the database
// [b]; get() under its shrunk name a(), and set() with merged fields. Tasks complete at once.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference(@JvmField val a: nj.DocumentKey, @JvmField val b: FirebaseFirestore) {
    /** get(): a snapshot of the stored document (its document null when none is stored). */
    fun a(): Task<ij.g_2> {
        val stored = synchronized(b.documents) { b.documents[a.path]?.copy() }
        return Tasks.forResult(ij.g_2(stored?.let { nj.MutableDocument(a, it) }))
    }

    /**
     * set(data, options): with merged fields only those fields are written (each must be in [data]), the others of
     * the stored document stay; without, the document becomes [data].
     */
    fun set(data: Any, options: SetOptions): Task<Void> {
        val values = data as Map<*, *>
        val fields = options.fields ?: values.keys.map { it as String }
        synchronized(b.documents) {
            val document = if (options.fields != null) b.documents[a.path]?.copy() ?: nj.l_2() else nj.l_2()
            for (field in fields) {
                val key = field.substringBefore('.')
                require(values.containsKey(key)) { "merged field $field has no value in the data" }
                document.g(ij.j_2.a(field).a, valueAt(values, field))
            }
            b.documents[a.path] = document
        }
        return Tasks.forResult(null)
    }

    private fun valueAt(values: Map<*, *>, field: String): Any? =
        field.split('.').fold(values as Any?) { value, segment -> (value as? Map<*, *>)?.get(segment) }
}
