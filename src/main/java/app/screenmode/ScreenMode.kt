package app.screenmode

import androidx.compose.runtime.saveable.Saver
import app.editing.tools.ToolTypeMapper

/** The result screen's mode under the names its entry (EntryComposableProvider) reads: app.editing.tools.ToolType. */
typealias ScreenMode = app.editing.tools.ToolType

/** The enhance tools (face, bokeh, beautify, low light, colors). */
typealias EnhanceScreenMode = app.editing.tools.EnhanceTools

/** The edit tools (crop, blur, smooth, ...), where the "show_edit" argument opens the screen. */
typealias EditScreenMode = app.editing.tools.EditTools

/** Saves a mode by its name: the first commit's ToolTypeMapper. */
val ScreenModeSaver: Saver<ScreenMode, String> get() = ToolTypeMapper
