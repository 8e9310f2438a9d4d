/*
 * Pushes the user's consent state to the MBridge, Vungle and InMobi SDKs, then rewrites the Mobile
 * Ads request configuration. Every read of consentInformation happens after the repository await,
 * so the statuses used here are the ones available once it completes.
 */
package app.ads

import android.app.Activity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.ump.ConsentInformation
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.inmobi.sdk.InMobiSdk
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.vungle.ads.VunglePrivacySettings
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

internal suspend fun AdsStartupCallbacks.runConsentSetup(activity: Activity) {
    // Suspends until the repository is ready; nothing below runs before that.
    adsConsentManager.repository.await()

    val consentInformation = adsConsentManager.consentInformation

    // Any status other than OBTAINED sends 0 to MBridge.
    val canRequestAds = consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED
    MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(adsConsentManager.context, if (canRequestAds) 1 else 0)

    val isPrivacyOptionsRequired =
        consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    VunglePrivacySettings.setCCPAStatus(isPrivacyOptionsRequired)

    val personalizedAds = consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED
    // If a put throws, the error goes to Crashlytics and the object keeps only the keys added
    // before the failure.
    val imPrivacyObject = JSONObject().apply {
        try {
            put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, personalizedAds)
            put("gdpr", if (personalizedAds) "1" else "0")
        } catch (e: JSONException) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("InMobi JSON Error: ${e.message}")
            )
        }
    }
    // Only an already initialized InMobi SDK gets the update here.
    if (InMobiSdk.isSDKInitialized()) {
        InMobiSdk.updateGDPRConsent(imPrivacyObject)
    }

    // Rebuilds from the current configuration, so settings not touched here are kept, and sets the
    // test device ids with the child-directed and under-age tags false.
    MobileAds.getRequestConfiguration().toBuilder()
        .setTestDeviceIds(testDevices.ids)
        .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE)
        .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE)
        .build().also {
            MobileAds.setRequestConfiguration(it)
        }

    applicationScope.launch {
    }

}
