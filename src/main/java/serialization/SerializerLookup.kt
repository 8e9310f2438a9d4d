package serialization

import kotlin.reflect.KClass

/**
 * Looks up the serializer of a class, either as is (mode 0) or wrapped as nullable (any other mode).
 */
@Suppress("UNCHECKED_CAST")
class SerializerLookup(
        private val mode: Int,
) : Function1<KClass<*>, Any?> {
    companion object {
        val NonNullable: Function1<KClass<*>, Any?> = SerializerLookup(0)
        val Nullable: Function1<KClass<*>, Any?> = SerializerLookup(1)
    }

    override fun invoke(clazz: KClass<*>): Any? {
        // Mode 0 returns the lookup result as is; any other mode wraps a non-null result and
        // passes null through.
        return when (mode) {
            0 -> tb.d_2.M(clazz)
            else -> tb.d_2.M(clazz)?.let { eb.a_2.c(it) }
        }
    }
}
