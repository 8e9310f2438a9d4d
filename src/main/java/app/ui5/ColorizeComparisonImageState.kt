/*
 * Holds the colorized and black-and-white bitmaps compared on screen.
 */
package app.ui5

import androidx.compose.ui.graphics.ImageBitmap

data class ColorizeComparisonImageState(
    val colorized: ImageBitmap?,
    val blackAndWhite: ImageBitmap?,
)
