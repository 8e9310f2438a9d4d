package app.brarelor

/** The AI image screen's intent: save. */
object SaveAction : AvatarScreenEntry
