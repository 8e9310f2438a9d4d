// WebView's feature table (androidx.webkit's internal one) under the names ComposeUtils.isFeatureSupported
// reads it by.
package app.util.dispatch

import androidx.webkit.internal.ApiFeature
import androidx.webkit.internal.WebViewFeatureInternal

/** The feature table's holder; reading [registry] loads the table. */
object FeatureFlags {
    val registry: Any get() = WebViewFeatureInternal.VISUAL_STATE_CALLBACK
}

/** One WebView feature: its public name and where it is supported. */
class FeatureEntry(private val feature: ApiFeature) {
    val name: String get() = feature.publicFeatureName

    /** Supported by the platform's framework. */
    fun isAvailable(): Boolean = feature.isSupportedByFramework

    /** Supported by the installed WebView. */
    fun isEnabled(): Boolean = feature.isSupportedByWebView

    companion object {
        /** Every feature the table knows. */
        val registered: Set<FeatureEntry> get() = ApiFeature.values().mapTo(LinkedHashSet()) { FeatureEntry(it) }
    }
}
