// Another name under which the transformation uploader uses the app's class.
package remoteconfig

typealias MaxAutoRetryRemoteValueProvider = retry.MaxAutoRetryRemoteValueProvider

/**
 * The number of automatic retries: the remote "android_max_auto_retry_count", where 0 and -1 (no
 * value) mean 3.
 */
val retry.MaxAutoRetryRemoteValueProvider.value: Int
    get() = maxRetries.let { if (it != 0 && it != -1) it else 3 }
