// Stands in for Room's ForeignKeyWithSequence (package-private in room-runtime): one row of a
// foreign_key_list result, ordered by its id and then its sequence number.
package eb

class i_2(val id: Int, val sequence: Int, val from: String, val to: String) : Comparable<i_2> {
    override fun compareTo(other: i_2): Int {
        val idComparison = id - other.id
        return if (idComparison == 0) sequence - other.sequence else idComparison
    }
}
