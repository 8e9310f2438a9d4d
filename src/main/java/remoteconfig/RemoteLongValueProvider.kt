package remoteconfig

/**
 * One whole-number remote config value, read when asked for; 0 when the key is unset.
 */
class RemoteLongValueProvider(private val remoteConfig: RemoteConfigSource, private val key: String) {
    val value: Long get() = remoteConfig.getLong(key)
}
