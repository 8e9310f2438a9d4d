package app.beforeafter

import app.drawing.FilterEvent

/**
 * The blur's new strength: the first commit's blur panel (ToggleGroupContent mode 2) hands its slider's value through
 * CallbackAdapter case 27, where sharpen's hands IntensityChangedEvent (case 14). BlurViewModel takes it.
 */
data class OffsetValue(val offset: Float) : FilterEvent()
