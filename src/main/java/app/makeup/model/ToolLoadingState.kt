/*
 * Holds a nullable on/off flag and a nullable tool string resource id.
 */
package app.makeup.model

data class ToolLoadingState(
    val isTurningOn: Boolean?,
    val toolNameResId: Int?
)
