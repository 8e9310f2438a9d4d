package remoteconfig

/**
 * One whole-number remote config value, read when asked for; 0 when the key is unset.
 */
class RemoteLongValueProvider(private val remoteConfig: RemoteConfigSource, private val key: String) {
    val value: Long get() = remoteConfig.getLong(key)

    /** This value as the daily free enhance limit: 0 or -1 (unset) give 20. */
    fun getDailyFreeEnhanceLimit(): Int = value.let { if (it == 0L || it == -1L) 20 else it.toInt() }

    /** The same limit, under the name ScreenEventHandler kind 1 reads it (app.remoteconfig.DailyFreeEnhanceLimitRemoteValueProvider). */
    fun getDailyLimit(): Int = getDailyFreeEnhanceLimit()
}
