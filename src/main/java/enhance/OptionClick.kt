package enhance

import app.editor.enhance.EnhanceOption

/** A tap on an enhance option's button (SettingsContent kind 1), handed to the row's callback. */
data class OptionClick(val option: EnhanceOption)
