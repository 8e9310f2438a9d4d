// Stand-in for the config of a session-recording SDK that is not in the build: it holds values only, no
// session is recorded.
package app.session

/** The recording session's config: the status last asked for (app.avatars.jobs.AvatarSuspendWorker kind 16). */
class SessionConfig {
    /** The answer of the last [requestStatus], null before any and after [stop]. */
    var lastResult: Boolean? = null

    /** Ends the session (app/session2/StartupTask kind 0 stops the current one): no status is held. */
    fun stop() {
        lastResult = null
    }

    companion object {
        /** The status of [config]'s session as asked for: nothing records here, so the answer is [active]. */
        @JvmStatic
        fun requestStatus(config: SessionConfig, active: Boolean): Boolean = active
    }
}
