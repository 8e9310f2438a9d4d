// The names under which the decompiled tree uses these library classes, joined to the real ones.
package analytics

typealias AnalyticsCollector = androidx.media3.exoplayer.analytics.AnalyticsCollector
typealias EventFlags = androidx.media3.exoplayer.analytics.AnalyticsListener.EventFlags
