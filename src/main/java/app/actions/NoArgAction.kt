package app.actions

/**
 * The no-argument lambda the lowered code remembers where nothing is to run: SlotLambda case 0's empty "ready"
 * callback ([kind] 1) and SupportUtils.ConditionalContainer's scrim click without an action (kind 12, its q2_2).
 */
class NoArgAction(@Suppress("unused") private val kind: Int) : Function0<Unit> {
    override fun invoke() = Unit
}
