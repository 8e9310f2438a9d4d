package app.ellero

import app.zalrito.intent.ZalriToIntent

/** The AI style screen's close (IntentHandler kind 1 pops it). */
object CloseIntent : ZalriToIntent

/** The AI style screen's restyle again (IntentHandler kind 1). */
object RegenerateIntent : ZalriToIntent
