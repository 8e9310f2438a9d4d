package history

/** An entry of the QA events list: an event the analytics dispatcher kept (its time, and its text by displayText). */
typealias HistoryEntry = analytics.AnalyticsEvent
