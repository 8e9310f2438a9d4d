package retry

import remoteconfig.RemoteConfigSource

/**
 * How many times a failed transformation call is retried on its own before the error is shown
 * (remote config "android_max_auto_retry_count").
 */
class MaxAutoRetryRemoteValueProvider(private val remoteConfig: RemoteConfigSource) {
    val maxRetries: Int get() = remoteConfig.getLong("android_max_auto_retry_count").toInt()
}
