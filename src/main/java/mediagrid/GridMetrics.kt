package mediagrid

/** The media grid's measures (dp): a cell, the gap, the side padding, the fixed grid's height and its row count. */
data class GridMetrics(
    @JvmField val cellSize: Float,
    @JvmField val spacing: Float,
    @JvmField val horizontalPadding: Float,
    @JvmField val gridHeight: Float,
    @JvmField val rows: Int,
)
