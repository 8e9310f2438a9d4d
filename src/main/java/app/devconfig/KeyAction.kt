package app.devconfig

/** [DevConfigItem] row that triggers the action identified by [key]. */
internal data class KeyAction(val key: String) : DevConfigItem() {
    /**
     * keyAlias always holds the same string as key.
     */
    val keyAlias: String = key

    override fun toString(): String = "Action(key=$key)"
}
