// Stands in for Firestore's FieldFilter (firebase-firestore is not on the class path): the
// operator [a] applied to the field [c].
package kj

class j_2(@JvmField val a: i_2, @JvmField val c: nj.j_2)
