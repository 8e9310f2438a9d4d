package app.zalrito.intent

import app.mvi.UiIntent

/**
 * An intent of the AI style screen, as the first commit's IntentHandler kind 1 takes it (with
 * app.ellero's CloseIntent and RegenerateIntent).
 */
interface ZalriToIntent : UiIntent

/** Change the photo: opens the change-photo dialog (ZalriToChangeImageDialogDestination). */
object ChangeImageIntent : ZalriToIntent

/** Restyle: a premium user's goes on, another's opens the premium sheet. */
object ProceedIntent : ZalriToIntent

object ShowDialogIntent : ZalriToIntent

/** Stop the running restyle. */
object StopIntent : ZalriToIntent
