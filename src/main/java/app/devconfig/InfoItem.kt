package app.devconfig

/** Read-only informational row; [isWarning] marks the value as a warning. */
internal data class InfoItem(
    val label: String,
    val value: String,
    val isWarning: Boolean = false,
) : DevConfigItem() {
    /**
     * toString lists all three properties, including isWarning.
     */
    override fun toString(): String = "Info(label=$label, value=$value, isWarning=$isWarning)"
}
