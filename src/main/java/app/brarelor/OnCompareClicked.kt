package app.brarelor

/** The AI image screen's intent: a tap on the before/after comparison. */
object OnCompareClicked : AvatarScreenEntry
