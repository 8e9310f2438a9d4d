// Stands in for Firestore's OrderBy (firebase-firestore is not on the class path): the direction
// [a] (1 ascending, 2 descending) of the field [b].
package kj

class q_2(@JvmField val a: Int, @JvmField val b: nj.e_2)
