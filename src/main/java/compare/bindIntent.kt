package compare

/** A click that hands [intent] to [onIntent]. */
fun bindIntent(onIntent: (Any?) -> Unit, intent: Any?): () -> Unit = { onIntent(intent) }
