/*
 * Wraps a single text string as a dev config value.
 */
package app.devconfig

data class Title(
    val text: String
): DevConfigValue()
