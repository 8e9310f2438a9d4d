// Stand-in for the Google Mobile Ads SDK (not served here): loads nothing real; see MobileAds.
package com.google.android.gms.ads;

/** Posts the stand-in SDK's callbacks to the main thread, as the SDK calls back there. */
public final class MobileAdsPoster {
    private MobileAdsPoster() {}

    public static void post(Runnable r) { MobileAds.post(r); }
}
