package app.brarelor

/** The AI image screen's intent: a finger went down on the before/after comparison. */
object OnCompareTouched : AvatarScreenEntry
