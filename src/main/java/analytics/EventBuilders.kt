package analytics

/** An event with no parameters. */
fun simpleEvent(name: String): AnalyticsEvent = AnalyticsEvent(name)

/** An event with one parameter. */
fun singleParamEvent(name: String, param: Pair<String, Any?>): AnalyticsEvent = AnalyticsEvent(name, mapOf(param))

/** An event with the parameters [params]. */
fun multiParamEvent(name: String, params: Map<String, Any?>): AnalyticsEvent = AnalyticsEvent(name, params)
