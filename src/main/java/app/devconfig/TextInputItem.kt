package app.devconfig

/** Row with an editable text value and a [placeholder] for the input field. */
internal data class TextInputItem(
    val key: String,
    val value: String,
    val label: String,
    val placeholder: String = "https://devconfig.example/cdn/test/main.json",
) : DevConfigItem() {
    /**
     * Prints placeholder as well, even when it is the default.
     */
    override fun toString(): String =
        "TextInput(key=$key, value=$value, label=$label, placeholder=$placeholder)"
}
