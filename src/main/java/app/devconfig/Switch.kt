package app.devconfig

data class Switch(
    val key: String,
    val value: Boolean
): DevConfigValue() {
    /**
     * Lowercases the key first, so "SHOW_ADS" is shown as "Show ads".
     */
    val label: String = key.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }

    /** The row's name and its value as text (the value rows of the dev settings' list). */
    val name: String get() = label
    val currentValue: String get() = value.toString()
}
