package remoteconfig

/**
 * Reads values of the app's remote configuration.
 */
fun interface RemoteConfigSource {
    fun getLong(key: String): Long
}
