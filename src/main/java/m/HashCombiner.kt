package m

/**
 * The hash steps that generated hashCode methods share: each adds one field's hash to the running
 * value and multiplies by the factor (31), in the order the fields are declared.
 */
object HashCombiner {
    /** (acc + value.hashCode()) * factor */
    @JvmStatic
    fun mixBoolean(acc: Int, factor: Int, value: Boolean): Int = (acc + value.hashCode()) * factor

    /** (acc + value.hashCode()) * factor */
    @JvmStatic
    fun mixLong(acc: Int, factor: Int, value: Long): Int = (acc + value.hashCode()) * factor

    /** (acc + value) * factor; the value comes first here, as the callers pass it. */
    @JvmStatic
    fun mixInt(value: Int, acc: Int, factor: Int): Int = (acc + value) * factor
}
