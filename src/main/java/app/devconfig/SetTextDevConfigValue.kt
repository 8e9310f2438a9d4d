package app.devconfig

/**
 * Sets a text-valued developer configuration parameter identified by [key].
 *
 * @property key Key of the text value.
 * @property value The text value for this key, or null.
 */
data class SetTextDevConfigValue(
    val key: String,
    val value: String?,
) : DevConfigAction()
