// Stands in for Firestore's FieldIndex.Segment (firebase-firestore is not on the class path): the
// field [a] and its kind [b] (1 ascending, 2 descending, 3 contains).
package nj

class d_2(@JvmField val a: j_2, @JvmField val b: Int)
