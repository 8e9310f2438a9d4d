package app.style

import androidx.compose.ui.graphics.Shape

/** How a before/after slider is drawn: the shape its images are clipped to. */
class SliderStyle(val shape: Shape)
