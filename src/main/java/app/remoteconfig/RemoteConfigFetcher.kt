/*
 * Starts a remote-config fetch and activation as soon as an instance is built. The constructor
 * reads the minimum fetch interval and headers from the fetch runtime and chains the fetch onto
 * the cached-configs task. It then activates the result on the config's executor and hands
 * completion to a listener that holds this instance.
 */
package app.remoteconfig

import callbacks.SuccessHandler
import components.ConfigComponent
import executors.ContinuationIdentity
import coroutines.CoroutineBuilders
import listeners.OnCompleteHandler
import remoteconfig.FirebaseRemoteConfig
import remoteconfig.RemoteConfigActivator
import remoteconfigfetch.ConfigFetchRequest
import remoteconfigfetch.ConfigFetchRuntime

import java.util.HashMap

class RemoteConfigFetcher(remoteConfig: FirebaseRemoteConfig) : ConfigComponent {
    @JvmField
    val configSource = CoroutineBuilders.create()

    init {
        val fetchRuntime = remoteConfig.fetchHandler
        val metadata = fetchRuntime.metadata
        val defaultInterval = ConfigFetchRuntime.DEFAULT_MINIMUM_FETCH_INTERVAL
        // Falls back to the runtime's default interval when the preference was never stored.
        val minimumFetchInterval = metadata.preferences.getLong("minimum_fetch_interval_in_seconds", defaultInterval)
        // Copying keeps the added fetch-type header out of the runtime's own customHeaders map.
        val headers = HashMap(fetchRuntime.customHeaders)
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1")
        val cachedTask = fetchRuntime.fetchedConfigsCache.get()
        val fetchRequest = ConfigFetchRequest(fetchRuntime, minimumFetchInterval, headers)
        val fetchTask = cachedTask.continueWithTask(fetchRuntime.executor, fetchRequest)
            .onSuccessTask(ContinuationIdentity.INSTANCE, SuccessHandler(13))
        val activator = RemoteConfigActivator(remoteConfig)
        // Activate the fetched values, then report completion back to this instance
        fetchTask.onSuccessTask(remoteConfig.executor, activator).addOnCompleteListener(OnCompleteHandler(12, this))
    }
}
