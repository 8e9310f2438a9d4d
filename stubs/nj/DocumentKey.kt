// Stands in for Cloud Firestore's DocumentKey (firebase-firestore is not served): the document's path.
package nj

class DocumentKey(val path: String)
