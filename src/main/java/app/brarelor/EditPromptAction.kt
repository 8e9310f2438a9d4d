package app.brarelor

/** The AI image screen's intent: edit prompt. */
object EditPromptAction : AvatarScreenEntry
