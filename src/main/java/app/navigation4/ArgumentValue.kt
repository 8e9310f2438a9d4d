package app.navigation4

/**
 * ArgumentValue 包含了参数的基本信息。
 */
data class ArgumentValue(val name: String, val value: String?)
