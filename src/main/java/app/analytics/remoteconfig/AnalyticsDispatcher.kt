/*
 * Sends analytics events to every backend in analyticsContract, depending on build flags and a
 * per-event switch in commonAnalyticsConfig. Each dispatch method first records the event locally,
 * then forwards it only in release builds when that event is enabled. At construction it sets the
 * install-time user property and launches the remote config report.
 */
package app.analytics.remoteconfig

import analytics.AnalyticsEvent
import android.content.Context
import buildconfig.BuildConfigType
import buildconfig.isEventLogEnabled
import buildconfig.isRelease
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.CommonAnalyticsConfig
import contract.AnalyticsContract
import globals.AppGlobals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import remoteconfig.RemoteConfigInitializeListener

class AnalyticsDispatcher(
  appContext: Context,
  applicationScope: CoroutineScope,
  private val analyticsContract: AnalyticsContract,
  private val commonAnalyticsConfig: CommonAnalyticsConfig,
  firebaseRemoteConfigInitializeListener: RemoteConfigInitializeListener,
  firebaseRemoteConfig: FirebaseRemoteConfig
) {
  /**
   * Events are added here only when event logging is enabled. It is declared before init, so the
   * list already exists when the launched sync records its event.
   */
  val pendingEvents = ArrayList<AnalyticsEvent>()

  init {
    // In non-release builds this sends nothing.
    setUserProperty(
      appContext.runCatching {
        // Falls back to -1 when the install time can't be read
        packageManager.getPackageInfo(packageName, 0).firstInstallTime
      }.getOrDefault(-1L),
      "tap_created"
    )

    // Launched in applicationScope because the sync suspends until remote config is initialized.
    applicationScope.launch {
      syncRemoteConfigFlag(
        remoteConfigFlagProvider = firebaseRemoteConfigInitializeListener,
        analyticsDispatcher = this@AnalyticsDispatcher,
        firebaseRemoteConfig = firebaseRemoteConfig
      )
    }
  }

  fun recordEvent(
    eventName: String, params: Map<String, Any>?
  ) {
    // This checks only isEventLogEnabled, apart from the release and per-event checks the dispatch
    // methods use.
    if (BuildConfigType.RELEASE.isEventLogEnabled) {
      pendingEvents += AnalyticsEvent(eventName, params, System.currentTimeMillis()).apply {
        AppGlobals.logger.d("add $this")
      }
    }
  }

  fun dispatchEvent(
    eventName: String, parameters: Map<String, Any>
  ) {
    recordEvent(eventName, parameters)

    // An event disabled in commonAnalyticsConfig is still recorded above but reaches no backend.
    if (BuildConfigType.RELEASE.isRelease && commonAnalyticsConfig.isEventEnabled(eventName)) {
      analyticsContract.forEach { it.logEventWithParameters(eventName, parameters) }
    }
  }

  /** [logAnalyticsEvent] under the name the AI video generation's event handler calls. */
  fun dispatch(analyticsEvent: AnalyticsEvent) = logAnalyticsEvent(analyticsEvent)

  fun logAnalyticsEvent(analyticsEvent: AnalyticsEvent) =
    analyticsEvent.run {
      // Null and empty params both take the simple path, so params = emptyMap() is recorded with
      // null params and sent through logEvent.
      if (params.isNullOrEmpty()) dispatchSimpleEvent(eventName) else dispatchEvent(
        eventName,
        parameters = params as Map<String, Any>
      )
    }

  fun dispatchParameterEvent(
    parameterValue: Any, eventName: String, parameterName: String
  ) {
    // The single parameter is recorded as a one-entry map, e.g. "screen" and 3 give mapOf("screen"
    // to 3).
    recordEvent(eventName, params = mapOf(parameterName to parameterValue))

    if (BuildConfigType.RELEASE.isRelease && commonAnalyticsConfig.isEventEnabled(eventName)) {
      analyticsContract.forEach {
        it.logParameterEvent(
          parameterValue = parameterValue, eventName = eventName, parameterName = parameterName
        )
      }
    }
  }

  fun dispatchSimpleEvent(eventName: String) {
    recordEvent(eventName, null)

    if (BuildConfigType.RELEASE.isRelease && commonAnalyticsConfig.isEventEnabled(eventName)) {
      analyticsContract.forEach { it.logEvent(eventName) }
    }
  }

  fun setUserProperty(
    value: Any, property: String
  ) {
    // Properties skip the per-event config check.
    if (BuildConfigType.RELEASE.isRelease) analyticsContract.forEach { it.setUserProperty(value, property) }
  }

  /** Sends [eventName] with [parameters] (the AI avatars' start and completion). */
  fun logEvent(eventName: String, parameters: Map<String, Any>) = dispatchEvent(eventName, parameters)
}
