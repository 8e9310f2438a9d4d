package collections

import androidx.compose.ui.graphics.Path

/** The strokes of a brush canvas as they stood when a snapshot was taken (later changes to the canvas leave it alone). */
class PathList(paths: List<Path>) : List<Path> by paths
