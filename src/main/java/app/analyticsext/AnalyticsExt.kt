// The analytics logger under the name app/camera/ActionRunner kind 20 calls (log(analytics, event)).
package app.analyticsext

typealias AnalyticsExt = app.analytics.EventLogger
