package app.devconfig

/** [DevConfigAction] that mutates a bool override. */
internal data class SetBoolDevConfigValue(
    val key: String,
    val value: Boolean,
) : DevConfigAction() {
    /** The flag's new state, as ActionHandler kind 14 names it. */
    val enabled: Boolean get() = value

    /** The row's name and its value as text (the value rows of the dev settings' list). */
    val name: String get() = key
    val currentValue: String get() = value.toString()
}
