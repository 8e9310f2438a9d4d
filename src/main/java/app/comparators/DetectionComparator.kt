package app.comparators

/** Orders (key, distance) pairs by distance, nearest first (SwitchedFunction kind 14: [kind] 14). */
class DetectionComparator(private val kind: Int) : Comparator<Pair<Long, Int>> {
    override fun compare(a: Pair<Long, Int>, b: Pair<Long, Int>): Int = a.second.compareTo(b.second)
}
