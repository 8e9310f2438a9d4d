/*
 * Reports the active remote config values as one analytics event once they are ready.
 */
package app.analytics.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import common.toNavigationRoute
import remoteconfig.RemoteConfigInitializeListener

suspend fun syncRemoteConfigFlag(
  remoteConfigFlagProvider: RemoteConfigInitializeListener,
  analyticsDispatcher: AnalyticsDispatcher,
  firebaseRemoteConfig: FirebaseRemoteConfig
) {
  // Suspends until the remote values are active.
  remoteConfigFlagProvider.initialized.await()
  // Each remote value becomes a string under its key, and toNavigationRoute builds the event named
  // remote_config_enable from that map.
  run {
    analyticsDispatcher.logAnalyticsEvent(
      toNavigationRoute(
        "remote_config_enable",
        firebaseRemoteConfig.all.mapValues { updateEntry -> updateEntry.value.asString() }
      )
    )
  }
}
