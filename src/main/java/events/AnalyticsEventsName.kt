// The name under which the share screen's handler builds its analytics events.
package events

typealias AnalyticsEvents = EventFactory
