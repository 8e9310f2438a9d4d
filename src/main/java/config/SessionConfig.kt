package config

/** The session's settings from the remote config; [refresh] reads them again. */
class SessionConfig(private val reload: () -> Unit) {
    fun refresh() = reload()
}
