package remoteconfig

/**
 * Reads values of the app's remote configuration.
 */
interface RemoteConfigSource {
    fun getLong(key: String): Long
}
