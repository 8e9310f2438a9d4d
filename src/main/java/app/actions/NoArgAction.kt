package app.actions

/** The no-argument lambda the lowered preview box remembers (SlotLambda case 0): [kind] 1, its empty "ready" callback. */
class NoArgAction(@Suppress("unused") private val kind: Int) : Function0<Unit> {
    override fun invoke() = Unit
}
