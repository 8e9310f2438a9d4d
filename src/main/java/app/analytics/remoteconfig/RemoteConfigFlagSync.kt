package app.analytics.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import common.toNavigationRoute
import app.remoteconfig.RemoteConfigFetcher

suspend fun syncRemoteConfigFlag(
  remoteConfigFlagProvider: RemoteConfigFetcher,
  analyticsDispatcher: AnalyticsDispatcher,
  firebaseRemoteConfig: FirebaseRemoteConfig
) {
  // Suspends until dataSource completes, and logs nothing when it yields false.
  if (remoteConfigFlagProvider.dataSource.await()) {
    // Every Remote Config value goes out as a string parameter of this single event.
    analyticsDispatcher.logAnalyticsEvent(
      toNavigationRoute(
        "remote_config_enable",
        firebaseRemoteConfig.all.mapValues { updateEntry -> updateEntry.value.asString() }
      )
    )
  }
}
