/*
 * Static helpers that create a platform GetTopicsRequest builder and set its ads SDK name to the
 * fixed string "com.google.android.gms.ads". The setter returns the same builder.
 */
package app.autofill;

import android.adservices.topics.GetTopicsRequest;

public abstract class TopicsRequestBuilders {
    public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static GetTopicsRequest.Builder withAdsSdkName(GetTopicsRequest.Builder builder) {
        return builder.setAdsSdkName("com.google.android.gms.ads");
    }
}
