package app.hash

/** One step of a data class's hashCode: the field's hash added to the running [acc], times [factor]. */
object HashCombiner {
    @JvmStatic
    fun combineFloat(value: Float, acc: Int, factor: Int): Int = (value.hashCode() + acc) * factor

    @JvmStatic
    fun combineInt(value: Int, acc: Int, factor: Int): Int = (value.hashCode() + acc) * factor
}
