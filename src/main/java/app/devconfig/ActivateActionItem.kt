package app.devconfig

/** [DevConfigAction] that activates the entry identified by [key]. */
internal data class ActivateActionItem(
    val key: String,
) : DevConfigAction() {
    /**
     * Prints as ActivateAction(key=...); equality compares only key.
     */
    override fun toString(): String = "ActivateAction(key=$key)"
}
