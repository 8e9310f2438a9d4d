package app.coroutines

/** An edit tool's opener of the result, under the name its intent handler gives it. */
typealias ToolSettingStep = AnalyticsEventAction
