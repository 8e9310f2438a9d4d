package app.core

/**
 * What the last kind of actions.PresetAction runs and answers with: the arranger's result for its
 * [ArrangeInput], a list, a map and two lists (written from that one call; no file of the tree
 * implements it or builds that kind).
 */
fun interface ItemArranger {
    fun arrange(input: ArrangeInput, items: List<*>, index: HashMap<*, *>, first: ArrayList<*>, second: ArrayList<*>): Any?
}
