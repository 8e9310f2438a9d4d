package app.screenmode

import androidx.compose.runtime.saveable.Saver

/** What the enhance result's screen shows: the enhance tools, or the edit tools (its "show_edit" argument). */
sealed interface ScreenMode

/** The enhance tools (face, bokeh, beautify, low light, colors). */
data object EnhanceScreenMode : ScreenMode

/** The edit tools (crop, blur, smooth, ...). */
data object EditScreenMode : ScreenMode

/** Saves a mode as the "show_edit" flag that opens it. */
val ScreenModeSaver: Saver<ScreenMode, Boolean> = Saver(
    save = { it == EditScreenMode },
    restore = { if (it) EditScreenMode else EnhanceScreenMode },
)
