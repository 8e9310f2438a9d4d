package app.devconfig

/** [DevConfigAction] that sets a debug-only remote config override. */
internal data class SetDebugRemoteValue(
    val key: String,
    val value: String?,
) : DevConfigAction()
