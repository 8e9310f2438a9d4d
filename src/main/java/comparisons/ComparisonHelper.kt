package comparisons

/** kotlin.comparisons' compareValues under the name the tree's Java comparators call. */
object ComparisonHelper {
    /** Compares two nullable values (null first). */
    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
