// Stands in for Cloud Firestore's FieldValue.arrayUnion value under its shrunk name (firebase-firestore is not
// served): a write adds each of [elements] that the stored array lacks.
package ij

class k(@JvmField val elements: List<Any?>)
