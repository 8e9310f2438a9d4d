package app.serialization

/** Builds an empty ClassInfo for a class the parametrized cache (app.dispatch6.Dispatcher kind 7) has not seen. */
class EntryFactory : () -> Any? {
    override fun invoke(): Any? = ClassInfo()
}
