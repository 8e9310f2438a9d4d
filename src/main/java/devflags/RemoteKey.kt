package devflags

/**
 * The developer options' text values, each stored as "DEV_CONFIG_" + its name and shown with the
 * [values] it may take. No code of this tree reads such a text value, so none is declared.
 */
enum class RemoteKey(val values: Array<String>)
