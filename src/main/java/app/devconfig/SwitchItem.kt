/*
 * Describes one on/off dev-config row for a key, with an optional label that falls back to a name
 * built from the key.
 */
package app.devconfig

import java.util.Locale

/** [DevConfigItem] holding an on/off value for [key]. */
internal data class SwitchItem(
    val key: String,
    val value: Boolean,
    val label: String? = null,
) : DevConfigItem() {
    /**
     * Without a label, a key such as "SHOW_DEBUG_MENU" becomes "Show debug menu": lowercased with
     * Locale.ROOT, underscores to spaces, first character uppercased.
     */
    val resolvedLabel: String = label
        ?: key.lowercase(Locale.ROOT)
            .replace('_', ' ')
            .replaceFirstChar { it.uppercase() }

    override fun toString(): String = "Switch(key=$key, value=$value, displayName=$label)"
}
