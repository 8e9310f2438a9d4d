/*
 * Pairs a config key and value with derived display text.
 */
package app.devconfig

data class RemoteConfig(
    val key: String,
    val values: List<String>,
    val value: String,
    val isDebugValue: Boolean
): DevConfigValue() {
    /**
     * Example: "ad_free" becomes "Ad free".
     */
    val label = key.replace('_', ' ').replaceFirstChar { it.uppercase() }
    val summary = (if(isDebugValue) "Debug: " else "Remote: ") + value
}
