// Stands in for Cloud Firestore's FieldMask under its shrunk name (firebase-firestore is not served): the field
// paths (nj.j_2) a write touches.
package oj

class f_2(@JvmField val a: Set<Any>)
