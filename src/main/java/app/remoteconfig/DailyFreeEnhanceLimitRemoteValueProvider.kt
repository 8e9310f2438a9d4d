// The daily free enhance limit's remote value under the name app/enhance/ui/EnhanceViewModel.kt imports, joined to the
// one the app reads it by ("android_enhance_daily_limit", AppComponent.dailyEnhanceLimitRemoteValue).
package app.remoteconfig

typealias DailyFreeEnhanceLimitRemoteValueProvider = remoteconfig.RemoteLongValueProvider
