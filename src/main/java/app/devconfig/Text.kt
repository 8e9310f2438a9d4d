package app.devconfig

data class Text(
    val values: List<String>,
    val key: String,
    val value: String?
): DevConfigValue() {
    /**
     * Lowercases the key and spaces underscores; a null value hashes as 0 below.
     */
    val label: String = key.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }

    /** Whether the value reads as on ("true" in any case), as the dev settings' toggle rows show it. */
    val checked: Boolean get() = value.toBoolean()

    // Hash and text list the key first, ahead of the constructor order
    override fun hashCode(): Int = (key.hashCode() * 31 + values.hashCode()) * 31 + (value?.hashCode() ?: 0)

    override fun toString(): String = "Text(key=$key, values=$values, value=$value)"
}
