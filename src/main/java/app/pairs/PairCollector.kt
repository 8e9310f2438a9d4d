package app.pairs

/** Adds a map entry as a key-value pair (SwitchFunction0 kind 12 gathers a map's entries for a bundle). */
object PairCollector {
    @JvmStatic
    fun addPair(entry: Map.Entry<String, Any?>, key: String, list: MutableList<Pair<String, Any?>>) {
        list.add(key to entry.value)
    }
}
