// Stands in for Cloud Firestore's FieldValue.delete() value under its shrunk name (firebase-firestore is not
// served): a write removes the field.
package ij

class l_2
