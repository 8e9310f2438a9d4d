package config

/** The running build's settings. */
object BuildSettings {
    const val VERSION_CODE: Int = 1174
}
