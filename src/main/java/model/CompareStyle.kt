package model

import androidx.compose.ui.graphics.Color

/** How the before/after comparison looks: the colour of its divider. */
class CompareStyle(val dividerColor: Color = Color.White)
