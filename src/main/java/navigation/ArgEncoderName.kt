package navigation

/** The route-argument encoder, under the name the result's edit-tool openers (AnalyticsEventAction) import. */
typealias ArgEncoder = encoding.ArgEncoder
