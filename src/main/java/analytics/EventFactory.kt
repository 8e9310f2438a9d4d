package analytics

/** An analytics event with the attributes [params] given as an array (ActionHandler kind 5's form of events.EventFactory.create). */
object EventFactory {
    @JvmStatic
    fun create(name: String, params: Array<Pair<String, Any?>>): AnalyticsEvent = events.EventFactory.create(name, *params)
}
