package app.util

import app.mvi.UiIntent

/** A callback that hands [intent] to [handler]. */
fun intentCallback(handler: (UiIntent) -> Unit, intent: UiIntent): () -> Unit = { handler(intent) }
