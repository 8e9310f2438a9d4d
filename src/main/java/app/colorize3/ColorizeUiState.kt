package app.colorize3

import android.graphics.Bitmap

/** The colorize screen's two images: the black-and-white original and the colorized photo (null until loaded). */
data class ColorizeUiState(val originalImage: Bitmap?, val colorizedImage: Bitmap?)
