package home

/**
 * Data class representing a home screen tab with its properties
 */
data class HomeTab(
    val type: HomeTabType,
    val titleRes: Int,
    val unselectedIconRes: Int,
    val selectedIconRes: Int?,
    val isTooltipVisible: Boolean,
)
