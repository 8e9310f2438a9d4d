package enhancestate

/** An enhance state that failed, with the message to show. */
interface EnhanceFailure {
    val message: String?
}
