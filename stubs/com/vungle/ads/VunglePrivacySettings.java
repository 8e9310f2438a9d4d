// Stand-in for the Vungle ads SDK (not served here): keeps the CCPA flag the app sets; it loads no
// ads.
package com.vungle.ads;

public final class VunglePrivacySettings {
    private static Boolean ccpaStatus;

    private VunglePrivacySettings() {}

    public static void setCCPAStatus(boolean optedIn) {
        ccpaStatus = optedIn;
    }

    public static Boolean getCCPAStatus() {
        return ccpaStatus;
    }
}
