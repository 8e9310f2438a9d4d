package app.devconfig

import java.util.Locale

/** [DevConfigItem] showing a key with its current value and the allowed values. */
internal data class TextItem(
    val key: String,
    val value: String?,
    val values: List<String>,
) : DevConfigItem() {
    /**
     * Locale.ROOT keeps the result independent of device locale, so "API_HOST" becomes "Api host".
     */
    val label: String = key.lowercase(Locale.ROOT)
        .replace('_', ' ').replaceFirstChar { it.uppercase() }

    /**
     * A null value contributes 0 to the hash.
     */
    override fun hashCode(): Int = (key.hashCode() * 31 + values.hashCode()) * 31 + (value?.hashCode() ?: 0)

    override fun toString(): String = "Text(key=$key, values=$values, value=$value)"
}
