/*
 * Starts consent and ad setup on the first activity-creation callback this instance receives and
 * ignores every other lifecycle event. It requests a consent information update and signals the
 * consent manager. It then launches runConsentSetup in the application scope with that activity,
 * where SDK privacy settings are applied once the consent repository is ready.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.consent.ConsentListener
import app.consent.ConsentManager
import devices.TestDevices
import ads.InterstitialAdManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.android.ump.ConsentRequestParameters
import app.rewardedads.RewardedAdManager

class AdsStartupCallbacks(
    val applicationScope: CoroutineScope,
   val ioDispatcher: CoroutineDispatcher,
   val adsConsentManager: ConsentManager,

   val interstitialAdProvider: InterstitialAdManager,
   val rewardedAdProvider: RewardedAdManager,
   val testDevices: TestDevices,
   val adFreeManager: UserPrefsHolder
) : Application.ActivityLifecycleCallbacks {

    /**
     * Set before any setup work, so a later onActivityCreated returns early even while setup is
     * still running.
     */
    var initialized = false
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (initialized) {
            return
        }

        initialized = true

       // A separate ConsentListener instance is passed for the success callback and for the
       // failure callback.
       adsConsentManager.consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            ConsentListener(adsConsentManager),
            ConsentListener(adsConsentManager),
        )

       // Called right after the request is issued, not from inside its callbacks.
       adsConsentManager.emitConsentReady()

        // runConsentSetup suspends on the repository, so this coroutine can outlive
        // onActivityCreated and keep holding the activity.
        applicationScope.launch {
            runConsentSetup(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }


}
