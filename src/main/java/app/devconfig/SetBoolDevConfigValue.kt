package app.devconfig

/** [DevConfigAction] that mutates a bool override. */
internal data class SetBoolDevConfigValue(
    val key: String,
    val value: Boolean,
) : DevConfigAction()
