// The interstitial ads' provider under the name app/enhance/ui/EnhanceViewModel.kt imports, joined to the app's one.
package app.ads.interstitial

typealias InterstitialAdProvider = ads.InterstitialAdProvider
