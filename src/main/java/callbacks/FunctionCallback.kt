package callbacks

/** Runs [block] (kind 23: after home's ad was cancelled; kind 24: once the usage was granted). */
class FunctionCallback(private val kind: Int, private val block: () -> Any?) : () -> Unit {
    override fun invoke() {
        block()
    }
}
