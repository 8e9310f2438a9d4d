/*
 * Serializes values of subclasses of baseClass as a two-element structure, so that the reading
 * side knows which concrete serializer to use before it meets the value. serialize takes the
 * serializer returned by n7.u0_2.C for the given value, then writes that serializer's serial name
 * and the value itself. deserialize first reads the name, then passes it to n7.u0_2.B and decodes
 * the value with the deserializer it returns. Both directions share one lazily built descriptor.
 */
package serialization

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a value as the serial name of its actual serializer (element 0)
 * followed by the value itself (element 1), and reads it back the same way.
 */
public class PolymorphicSerializer(
internal val baseClass: KClass<*>
) : KSerializer<Any> {

    private val subclassSerializers: List<KSerializer<*>> = emptyList()

    /**
     * PUBLICATION mode lets concurrent first reads each run createDescriptor, but every caller
     * then gets the one value that was stored first.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        createDescriptor()
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Any) {
        val actualSerializer = n7.u0_2.C(this, encoder, value)
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, actualSerializer.descriptor.serialName)
        compositeEncoder.encodeSerializableElement(descriptor, 1, actualSerializer as SerializationStrategy<Any>, value)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Any {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var klassName: String? = null
        var value: Any? = null
        // The loop reads elements in whatever order the decoder reports until DECODE_DONE. A value
        // that arrives before its name makes requireNotNull throw IllegalArgumentException.
        mainLoop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@mainLoop
                0 -> klassName = compositeDecoder.decodeStringElement(descriptor, index)
                1 -> {
                    val serializerName = requireNotNull(klassName) { "Cannot read polymorphic value before its type token" }
                    val deserializer = n7.u0_2.B(this, compositeDecoder, serializerName)
                    value = compositeDecoder.decodeSerializableElement(descriptor, index, deserializer)
                }
                else -> throw SerializationException(
                    "Invalid index in polymorphic deserialization of " +
                            (klassName ?: "unknown class") +
                            "\n Expected 0, 1 or DECODE_DONE(-1), but found $index"
                )
            }
        }
        // Input with only a name, or with no elements, fails here with IllegalArgumentException,
        // and endStructure is then not called.
        if (value == null)
            throw IllegalArgumentException("Polymorphic value has not been read for class $klassName")
        compositeDecoder.endStructure(descriptor)
        return value
    }

    override fun toString(): String {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
    }
}
