/*
 * Groups an id with restoration options, where bokeh and low-light may be null.
 */
package restore

data class RestorationData(
    val id: String,
    val isFaceEnhanceChecked: Boolean,
    val bokehValue: Float?,
    val isLowLightEnabled: Boolean?,
    val isColorsChecked: Boolean,
)
