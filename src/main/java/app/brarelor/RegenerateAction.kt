package app.brarelor

/** The AI image screen's intent: regenerate. */
object RegenerateAction : AvatarScreenEntry
