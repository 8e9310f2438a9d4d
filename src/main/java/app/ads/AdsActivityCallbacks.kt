/*
 * Lifecycle callbacks that start the ads setup once, when the first activity is created. On that
 * first call they request a consent information update, signal that consent is ready, and launch
 * MobileAdsInitCoroutine in the application scope. MobileAdsInitCoroutine reads the consent
 * manager, test devices and both ad providers held here. The other lifecycle events do nothing.
 */
package app.ads

import rewarded.RewardedAdProvider
import testing.TestDevices
import app.ads2.AdsController
import coroutines.CoroutineScope
import coroutines.launch
import consent.ConsentInfoUpdateListener
import consent.ConsentManager
import com.google.android.ump.ConsentRequestParameters
import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class AdsActivityCallbacks(
  val applicationScope: CoroutineScope,
  val adsConsentManager: ConsentManager,
  val rewardedAdProvider: RewardedAdProvider,
  val interstitialAdProvider: AdsController,
  val testDevices: TestDevices,
) : Application.ActivityLifecycleCallbacks {
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    // The guard makes later activity creations skip the setup, so consent is requested and the SDK
    // is initialized once per instance.
    if (initialized) return
    initialized = true

    // Two separate ConsentInfoUpdateListener instances are passed, one for the success callback
    // and one for the failure callback.
    adsConsentManager.consentInformation.requestConsentInfoUpdate(
      activity,
      ConsentRequestParameters.Builder().build(),
      ConsentInfoUpdateListener(adsConsentManager),
      ConsentInfoUpdateListener(adsConsentManager)
    )

    // Readiness is signalled right after the request is issued, not from the listener callbacks.
    adsConsentManager.emitConsentReady()

    // The work runs in the injected application scope rather than in a scope owned by this
    // activity.
    applicationScope.launch {
      MobileAdsInitCoroutine(this@AdsActivityCallbacks, activity)
    }
  }

  override fun onActivityStarted(activity: Activity) {
  }

  override fun onActivityResumed(activity: Activity) {
  }

  override fun onActivityPaused(activity: Activity) {
  }

  override fun onActivityStopped(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  override fun onActivityDestroyed(activity: Activity) {
  }

  private var initialized = false
}
