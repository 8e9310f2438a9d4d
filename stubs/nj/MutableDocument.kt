// Stands in for Cloud Firestore's MutableDocument (firebase-firestore is not served): a stored document's key and
// its fields [e].
package nj

class MutableDocument(val key: DocumentKey, @JvmField val e: l_2)
