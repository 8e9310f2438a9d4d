package app.brarelor

/**
 * A screen's finish: AiImageIntentHandler runs its onFinish for it (the AI image entry hands the cancel of the running
 * making, DispatchFunction kind 26); the dynamic tool's and the analytics screen's handlers leave their screen on it.
 */
object FinishAction : AvatarScreenEntry
