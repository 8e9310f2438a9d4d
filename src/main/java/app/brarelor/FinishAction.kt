package app.brarelor

/** The AI image screen's intent: leave the screen. */
object FinishAction : AvatarScreenEntry
