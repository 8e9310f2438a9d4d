package actions

object IntentActions {
    /** A click that hands [intent] to [onIntent]. */
    @JvmStatic
    fun bind(onIntent: (Any?) -> Unit, intent: Any?): () -> Unit = { onIntent(intent) }
}
