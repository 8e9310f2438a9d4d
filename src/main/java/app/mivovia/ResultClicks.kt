package app.mivovia

// What the user does on the AI video result (MivoViaResultIntentHandler takes them).

/** Back (or Close). */
object BackClick : BaseActionScope()

/** Save the video. */
object SaveClick : BaseActionScope()

/** Edit the prompt. */
object EditPromptClick : BaseActionScope()

/** Share the video. */
object ShareClick : BaseActionScope()

/** Try again: another video of the same run. */
object MivoViaViewModel : BaseActionScope()
