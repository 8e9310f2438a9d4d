package app.navigation3

/**
 * Represents a single named argument.
 *
 * @property name Argument name.
 * @property value Argument value, or `null`.
 */
data class ArgumentValue(val name: String, val value: String?)
