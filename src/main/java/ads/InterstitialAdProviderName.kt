// The name under which the enhance-continue view model takes the interstitial ad manager.
package ads

typealias InterstitialAdProvider = InterstitialAdManager
