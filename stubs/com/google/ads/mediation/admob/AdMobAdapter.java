// Stand-in for the Google Mobile Ads AdMob adapter class (not served here); only its class is used,
// as the key of the network extras bundle (e.g. the "npa" consent flag).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
