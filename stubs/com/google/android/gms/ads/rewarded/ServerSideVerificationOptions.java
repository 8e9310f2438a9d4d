// Stand-in for the Google Mobile Ads SDK (not served here): loads nothing real; see MobileAds.
package com.google.android.gms.ads.rewarded;

public final class ServerSideVerificationOptions {
    private final String userId;
    private final String customData;

    private ServerSideVerificationOptions(String userId, String customData) {
        this.userId = userId;
        this.customData = customData;
    }

    public String getUserId() { return userId; }
    public String getCustomData() { return customData; }

    public static final class Builder {
        private String userId = "";
        private String customData = "";

        public Builder setUserId(String userId) { this.userId = userId; return this; }
        public Builder setCustomData(String customData) { this.customData = customData; return this; }
        public ServerSideVerificationOptions build() { return new ServerSideVerificationOptions(userId, customData); }
    }
}
