package features

/** A feature card of home: its icon and title resources and the tool it opens. */
data class HomeFeature(val iconRes: Int, val titleRes: Int, val toolType: ToolType)
