package app.devconfig

/** [DevConfigItem] that mirrors a currently-active remote config value (label, values list, current value,
 *  and whether the resolved value is a debug override or the real remote value). */
internal data class RemoteConfigItem(
    val key: String,
    val values: List<String>,
    val isDebugValue: Boolean,
    val value: String,
) : DevConfigItem() {
    /**
     * For example, "max_photos" becomes "Max photos"; only the first character's case changes.
     */
    val label: String = key.replace('_', ' ').replaceFirstChar { it.uppercase() }
    /**
     * Prefixes the source, such as "Debug: 5" or "Remote: 5".
     */
    val valueLabel: String = if (isDebugValue) "Debug: $value" else "Remote: $value"

    /**
     * Covers the same four constructor properties that equals compares; the derived labels are
     * excluded.
     */
    override fun hashCode(): Int =
        ((key.hashCode() * 31 + values.hashCode()) * 31 + value.hashCode()) * 31 + isDebugValue.hashCode()

    override fun toString(): String =
        "RemoteConfig(key=$key, values=$values, value=$value, isDebugValue=$isDebugValue)"
}
