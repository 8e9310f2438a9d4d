package app.dispatch

/** An int held in state. */
interface IntStateHolder {
    fun intValue(): Int

    fun setIntValue(value: Int)
}
