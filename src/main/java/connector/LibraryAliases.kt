// The names under which the decompiled tree uses these library classes, joined to the real ones.
package connector

typealias AnalyticsConnectorImpl = com.google.firebase.analytics.connector.AnalyticsConnectorImpl
