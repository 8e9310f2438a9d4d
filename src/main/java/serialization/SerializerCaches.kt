package serialization

import N.q_2
import b4.c_2
import b4.e_2
import hb.Z_2
import hb.l0_2
import hb.l_2
import app.core.M0_2

/**
 * Caches for serializer lookups; the cache implementation is chosen by [l_2.a].
 */
internal object SerializerCaches {
    /**
     * Cache of serializers looked up by class.
     */
    val Serializer: l0_2 =
            if (l_2.a) M0_2(SerializerLookup.NonNullable) else c_2(SerializerLookup.NonNullable)

    /**
     * Cache of nullable serializers looked up by class.
     */
    val NullableSerializer: l0_2 =
            if (l_2.a) M0_2(SerializerLookup.Nullable) else c_2(SerializerLookup.Nullable)

    /**
     * Cache of serializers looked up by class and type arguments.
     */
    val ArgsSerializer: Z_2 =
            if (l_2.a) q_2(ArgsSerializerLookup.NonNullable) else e_2(ArgsSerializerLookup.NonNullable)

    /**
     * Cache of nullable serializers looked up by class and type arguments.
     */
    val NullableArgsSerializer: Z_2 =
            if (l_2.a) q_2(ArgsSerializerLookup.Nullable) else e_2(ArgsSerializerLookup.Nullable)
}
