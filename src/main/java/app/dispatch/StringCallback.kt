package app.dispatch

/**
 * Equivalence tests that distinctUntilChanged-style flows take (two values, true when the second
 * may be dropped), selected by [kind]; the captured value is unused by the kinds written here.
 * Kind 5 (the merged task 22's paging state): plain equality.
 */
class StringCallback(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") captured: Any?,
    private val kind: Int,
) : (Any?, Any?) -> Boolean {
    override fun invoke(old: Any?, new: Any?): Boolean = when (kind) {
        5 -> old == new
        // The other kinds are written as their callers come into the build.
        else -> throw IllegalStateException("StringCallback kind $kind")
    }
}
