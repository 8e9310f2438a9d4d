package indexing

/** Steps between the indices of a sequence; each answers -1 where no such index exists (UiHelpers implements it). */
interface IndexNavigator {
    fun previousIndexInRange(index: Int): Int

    fun nextIndex(index: Int): Int

    fun previousIndex(index: Int): Int

    fun nextIndexInRange(index: Int): Int
}
