package app.serialization

import java.util.concurrent.ConcurrentHashMap

/**
 * One class's parametrized serializers (app.dispatch6.Dispatcher kinds 7 and 8): for each list of type arguments,
 * the Outcome of building the serializer (the serializer, or the failure it threw).
 */
class ClassInfo {
    @JvmField
    val serializers: ConcurrentHashMap<List<MetaWrapper>, Any> = ConcurrentHashMap()
}
