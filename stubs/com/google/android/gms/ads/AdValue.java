// Stand-in for the Google Mobile Ads SDK (not served here): loads nothing real; see MobileAds.
package com.google.android.gms.ads;

public final class AdValue {
    public static final int PRECISION_UNKNOWN = 0;
    private final long valueMicros;

    public AdValue(long valueMicros) { this.valueMicros = valueMicros; }

    public long getValueMicros() { return valueMicros; }
    public String getCurrencyCode() { return "USD"; }
    public int getPrecisionType() { return PRECISION_UNKNOWN; }
}
