// Another name under which the video transformation manager uses the app's class.
package app.counters

typealias UsageCounter = app.usage.WeeklyUsageCounter
