package shared

/**
 * Suspending predicates the view models hand to a flow's first(), selected by [kind]; the captured
 * value is unused by the kinds written here. Kind 9 (the boost packs' wait for the store): the
 * value is true, i.e. the billing client is ready.
 */
class SuspendAction(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") captured: Any?,
    private val kind: Int,
) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = when (kind) {
        9 -> value == true
        // The other kinds are written as their callers come into the build.
        else -> throw IllegalStateException("SuspendAction kind $kind")
    }
}
