package home

/**
 * Data class to represent a tool in the home screen
 */
data class HomeTool(
    val iconRes: Int,
    val textRes: Int,
    val type: HomeToolType,
    val videoResource: Int? = null,
)
