package app.lambdas

/** The key of a lazy row's item (ScreenEventHandler kinds 0 and 3, [kind] 4 and 10): the photo itself. */
class ItemKeyLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = item
}
