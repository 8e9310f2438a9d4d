// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.analytics.remoteconfig

typealias AnalyticsListener = androidx.media3.exoplayer.analytics.AnalyticsListener
