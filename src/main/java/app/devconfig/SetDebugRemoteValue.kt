package app.devconfig

/** [DevConfigAction] that sets a debug-only remote config override. */
internal data class SetDebugRemoteValue(
    val key: String,
    val value: String?,
) : DevConfigAction() {
    /** The remote value's key, as the dev settings' lookup (ActionHandler kind 14) names it. */
    val remoteKey: String get() = key
}
