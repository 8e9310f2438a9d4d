package app.beforeafter

import app.drawing.FilterEvent

/**
 * The blur's new brush size: the first commit's blur panel (ToggleGroupContent mode 2) hands its brush-size bar's value
 * through CallbackAdapter case 26, where sharpen's hands BrushProgressChangedEvent (case 13). BlurViewModel takes it.
 */
data class ScaleValue(val scale: Float) : FilterEvent()
