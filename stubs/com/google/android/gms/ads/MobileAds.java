// Stand-in for the Google Mobile Ads SDK (not served here): loads nothing real; see MobileAds.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the Google Mobile Ads SDK entry point. Every ad request "fills" with a stand-in ad
 * that shows nothing: showing it reports shown, impression, (for rewarded ads) the reward and
 * dismissed, one after another on the main thread, so a flow that waits on an ad goes on.
 */
public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static boolean initialized;

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        if (listener != null) post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /** There is no ad inspector: it closes at once with no error. */
    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        if (listener != null) post(() -> listener.onAdInspectorClosed(null));
    }

    public static void setAppMuted(boolean muted) {
    }

    public static String getVersion() {
        return "0.0.0-stand-in";
    }
}
