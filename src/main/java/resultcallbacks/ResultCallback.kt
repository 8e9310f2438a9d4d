package resultcallbacks

/** Runs [action] whatever the result it is handed (kind 3: the usage request's result). */
class ResultCallback(private val kind: Int, private val action: () -> Any?) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        action()
    }
}
