// kotlinx.serialization's polymorphic serializer internals under the shrunk names the tree uses;
// Kotlin callers: `import dr.*`.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package dr

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

typealias b_2 = AbstractPolymorphicSerializer<*>

/** findPolymorphicSerializerOrNull(decoder, className) */
fun AbstractPolymorphicSerializer<*>.a(decoder: CompositeDecoder, className: String?): KSerializer<*>? =
    findPolymorphicSerializerOrNull(decoder, className) as KSerializer<*>?

/** findPolymorphicSerializerOrNull(encoder, value) */
@Suppress("UNCHECKED_CAST")
fun AbstractPolymorphicSerializer<*>.b(encoder: Encoder, value: Any): KSerializer<*>? =
    (this as AbstractPolymorphicSerializer<Any>).findPolymorphicSerializerOrNull(encoder, value) as KSerializer<*>?

/** baseClass */
fun AbstractPolymorphicSerializer<*>.c(): KClass<*> = baseClass

/** simpleName */
fun KClass<*>.i(): String? = simpleName

object d1_2 {
    /** Throws: [className] is not registered for polymorphic serialization under [baseClass]. */
    @JvmStatic
    fun k(baseClass: KClass<*>, className: String?): Nothing =
        kotlinx.serialization.internal.throwSubtypeNotRegistered(className, baseClass)
}

/** The nullable wrapper of a descriptor (SerialDescriptorForNullable), under the name PurchaseUi checks. */
internal typealias n1_2 = kotlinx.serialization.internal.SerialDescriptorForNullable
