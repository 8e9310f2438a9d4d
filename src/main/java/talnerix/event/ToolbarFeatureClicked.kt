package talnerix.event

import app.tools.ToolType

/** A tool on home's tool bar: within media access, the picker opens for [feature] ("toolbar" as the source). */
data class ToolbarFeatureClicked(val feature: ToolType) : HomeIntent
