// The names under which the decompiled tree uses these library classes, joined to the real ones.
package ep

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

typealias e0_2 = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.PackageFragment

typealias q0_2 = ProtoBuf.Type
typealias y_2 = ProtoBuf.Function
typealias g0_2 = ProtoBuf.Property
typealias y0_2 = ProtoBuf.ValueParameter

private fun bit(set: Boolean, mask: Int) = if (set) mask else 0

/** Presence bits of a Type: 256 outerType, 512 outerTypeId. */
val ProtoBuf.Type.c: Int get() = bit(hasOuterType(), 256) or bit(hasOuterTypeId(), 512)

/** outerType */
val ProtoBuf.Type.m: ProtoBuf.Type get() = outerType

/** outerTypeId */
val ProtoBuf.Type.n: Int get() = outerTypeId

/** Presence bits of a Function: 8 returnType, 16 returnTypeId, 32 receiverType, 64 receiverTypeId. */
val ProtoBuf.Function.c: Int
    get() = bit(hasReturnType(), 8) or bit(hasReturnTypeId(), 16) or bit(hasReceiverType(), 32) or bit(hasReceiverTypeId(), 64)

/** returnType */
val ProtoBuf.Function.g: ProtoBuf.Type get() = returnType

/** returnTypeId */
val ProtoBuf.Function.h: Int get() = returnTypeId

/** receiverType */
val ProtoBuf.Function.j: ProtoBuf.Type get() = receiverType

/** receiverTypeId */
val ProtoBuf.Function.k: Int get() = receiverTypeId

/** Presence bits of a Property: 8 returnType, 16 returnTypeId. */
val ProtoBuf.Property.c: Int get() = bit(hasReturnType(), 8) or bit(hasReturnTypeId(), 16)

/** returnType */
val ProtoBuf.Property.g: ProtoBuf.Type get() = returnType

/** returnTypeId */
val ProtoBuf.Property.h: Int get() = returnTypeId

/** Presence bits of a ValueParameter: 4 type, 8 typeId. */
val ProtoBuf.ValueParameter.c: Int get() = bit(hasType(), 4) or bit(hasTypeId(), 8)

/** type */
val ProtoBuf.ValueParameter.f: ProtoBuf.Type get() = type

/** typeId */
val ProtoBuf.ValueParameter.g: Int get() = typeId
