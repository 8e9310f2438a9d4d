package serialization

import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Looks up the serializer of a generic class for the given type arguments,
 * either as is (mode 0) or wrapped as nullable (any other mode).
 */
@Suppress("UNCHECKED_CAST")
class ArgsSerializerLookup(
        private val mode: Int
) : Function2<KClass<*>, List<KType>, Any?> {
    companion object {
        val NonNullable: Function2<KClass<*>, List<KType>, Any?> = ArgsSerializerLookup(0)
        val Nullable: Function2<KClass<*>, List<KType>, Any?> = ArgsSerializerLookup(1)
    }

    override fun invoke(clazz: KClass<*>, types: List<KType>): Any? {
        // Any mode other than 0 wraps a found serializer with eb.a_2.c; a null lookup result is
        // returned unwrapped.
        return when (mode) {
            // The !! throws if the argument lookup yields null.
            0 -> tb.d_2.I(clazz, tb.d_2.N(kb.a_2.a, types, true)!!) { types[0].classifier }
            else -> tb.d_2.I(clazz, tb.d_2.N(kb.a_2.a, types, true)!!) { types[0].classifier }
                ?.let { eb.a_2.c(it) }
        }
    }
}
