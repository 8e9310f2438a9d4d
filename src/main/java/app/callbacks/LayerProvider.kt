package app.callbacks

/** A lazy layout's visible items as SwitchedFunction's kind 14 reads them ([layer]: the items and the viewport). */
fun interface LayerProvider {
    fun layer(): Layer

    class Layer(val items: List<LayerItem>, val viewportStart: Int, val viewportEnd: Int)
}
