package statehelpers

/** Clears [state]: kind 9 a selected preset (null), other kinds a shown flag (false). */
class StateClearAction(private val state: a3.i1_2<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (state as a3.i1_2<Any?>).value = if (kind == 9) null else false
    }
}
