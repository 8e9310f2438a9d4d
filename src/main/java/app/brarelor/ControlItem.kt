package app.brarelor

/** The AI image screen's intent: opens the presets sheet (the handler's DialogHost.open). */
object ControlItem : AvatarScreenEntry
