package talnerix

/** The AI avatars title bar's event when its action mark is tapped (TitledContent). */
object CacheStore : BaseEvent()
