// Stand-in for the Google Mobile Ads SDK (not served here): loads nothing real; see MobileAds.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;
import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    private AdManagerAdRequest(Builder builder) { super(builder); }

    public static final class Builder extends AdRequest.Builder {
        @Override public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle bundle) { super.addNetworkExtrasBundle(adapter, bundle); return this; }
        @Override public Builder setHttpTimeoutMillis(int millis) { super.setHttpTimeoutMillis(millis); return this; }
        public Builder addCustomTargeting(String key, String value) { return this; }
        public Builder setPublisherProvidedId(String id) { return this; }
        @Override public AdManagerAdRequest build() { return new AdManagerAdRequest(this); }
    }
}
