// Stand-in for the session-recording SDK's holder of its running config (the SDK is not in the build).
package app.session

/** The config of the running session, null while none runs (app/session2/StartupTask kind 0 stops it). */
object SessionConfigs {
    @JvmField
    var current: SessionConfig? = null
}
