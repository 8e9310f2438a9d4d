// Stands in for Firestore's FieldPath (firebase-firestore is not on the class path).
package nj

class j_2(segments: List<String>) : e_2(segments)
