package app.serialization

import java.lang.ref.SoftReference

/**
 * One class's entry in the serializer caches (app.dispatch6.Dispatcher kinds 6 and 7). The value is held softly:
 * once the collector clears it, the next getOrSet builds it again.
 */
class SoftRef {
    @Volatile
    @JvmField
    var reference: SoftReference<Any?> = SoftReference(null)

    /** The held value, or, when there is none, what [factory] gives (then held). */
    @Synchronized
    fun getOrSet(factory: () -> Any?): Any? {
        reference.get()?.let { return it }
        val value = factory()
        reference = SoftReference(value)
        return value
    }
}
