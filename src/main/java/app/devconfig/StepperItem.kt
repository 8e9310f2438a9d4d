package app.devconfig

/** Row holding an integer value that is changed in steps, not below [minValue]. */
internal data class StepperItem(
    val key: String,
    val value: Int,
    val label: String,
    val minValue: Int = 1,
) : DevConfigItem() {
    /**
     * toString includes minValue, which defaults to 1 when not given.
     */
    override fun toString(): String = "Stepper(key=$key, value=$value, label=$label, minValue=$minValue)"
}
