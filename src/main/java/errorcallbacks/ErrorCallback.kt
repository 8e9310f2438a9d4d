package errorcallbacks

/** The usage request failed to be checked: the action goes on anyway ([action]). */
class ErrorCallback(private val action: () -> Any?) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        action()
    }
}
