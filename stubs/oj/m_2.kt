// Stands in for Cloud Firestore's Precondition under its shrunk name (firebase-firestore is not served): the update
// time [a] and whether the document must exist [b] (null: either way).
package oj

class m_2(@JvmField val a: Any?, @JvmField val b: Boolean?)
