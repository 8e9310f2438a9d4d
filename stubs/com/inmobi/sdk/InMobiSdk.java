// Stand-in for the InMobi ads SDK (not served here): the consent calls the app makes; nothing is
// ever initialized, as no InMobi ad is loaded.
package com.inmobi.sdk;

import org.json.JSONObject;

public final class InMobiSdk {
    public static final String IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available";
    private static JSONObject consent;

    private InMobiSdk() {}

    public static boolean isSDKInitialized() {
        return false;
    }

    public static void updateGDPRConsent(JSONObject consentObject) {
        consent = consentObject;
    }
}
