// Stand-in for the Mintegral ads SDK (not served here): holds the consent and do-not-track flags
// the app hands it; it loads no ads.
package com.mbridge.msdk.out;

import android.content.Context;

public final class MBridgeSDKFactory {
    private static final MBridgeSDK SDK = new MBridgeSDK();

    private MBridgeSDKFactory() {}

    public static MBridgeSDK getMBridgeSDK() {
        return SDK;
    }

    public static final class MBridgeSDK {
        private int consentStatus = -1;
        private boolean doNotTrack;

        public void setConsentStatus(Context context, int status) {
            consentStatus = status;
        }

        public void setDoNotTrackStatus(Context context, boolean status) {
            doNotTrack = status;
        }

        public int getConsentStatus() {
            return consentStatus;
        }

        public boolean getDoNotTrackStatus() {
            return doNotTrack;
        }
    }
}
