/*
 * Runs when the Mobile Ads SDK finishes initializing. It first passes the consent manager's
 * privacy-options requirement to MBridge as a do-not-track flag. It then starts rewarded and
 * interstitial ad work for the activity it holds.
 */
package app.ads

import app.ads.vungle.f_2
import android.app.Activity
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.ump.ConsentInformation
import com.mbridge.msdk.out.MBridgeSDKFactory
import app.rewardedads.RewardedAdManager as CommonUtils

class AdsInitListener(
    val lifecycleObserver: AdsStartupCallbacks,
    val activity: Activity,
) : OnInitializationCompleteListener {


   override fun onInitializationComplete(status: InitializationStatus) {
      f_2.W()
      lifecycleObserver.adsConsentManager.run {
         // Do-not-track is true exactly when the consent information reports privacy options as
         // REQUIRED.
         MBridgeSDKFactory.getMBridgeSDK()
            .setDoNotTrackStatus(
               context,
               consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
            )
      }
      f_2.W()
      CommonUtils.requestPermissions(lifecycleObserver.rewardedAdProvider, activity)
      with(lifecycleObserver.interstitialAdProvider) {
         // The completion callback is empty, so nothing here acts on the load result.
         load(activity) { }
      }
      f_2.W()
   }


}
