// Stand-in for the Google Mobile Ads SDK (not served here): loads nothing real; see MobileAds.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {
    public static final String TAG = "RequestConfiguration";
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1;
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE = 0;
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED = -1;
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE = 0;
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE = 1;

    private final int childDirected;
    private final int underAge;
    private final List<String> testDeviceIds;

    private RequestConfiguration(int childDirected, int underAge, List<String> testDeviceIds) {
        this.childDirected = childDirected;
        this.underAge = underAge;
        this.testDeviceIds = testDeviceIds;
    }

    public int getTagForChildDirectedTreatment() { return childDirected; }
    public int getTagForUnderAgeOfConsent() { return underAge; }
    public List<String> getTestDeviceIds() { return new ArrayList<>(testDeviceIds); }

    public Builder toBuilder() {
        return new Builder().setTagForChildDirectedTreatment(childDirected).setTagForUnderAgeOfConsent(underAge).setTestDeviceIds(testDeviceIds);
    }

    public static class Builder {
        private int childDirected = -1;
        private int underAge = -1;
        private List<String> testDeviceIds = new ArrayList<>();

        public Builder setTagForChildDirectedTreatment(int tag) { childDirected = tag; return this; }
        public Builder setTagForUnderAgeOfConsent(int tag) { underAge = tag; return this; }
        public Builder setTestDeviceIds(List<String> ids) { testDeviceIds = ids == null ? new ArrayList<>() : new ArrayList<>(ids); return this; }
        public RequestConfiguration build() { return new RequestConfiguration(childDirected, underAge, testDeviceIds); }
    }
}
