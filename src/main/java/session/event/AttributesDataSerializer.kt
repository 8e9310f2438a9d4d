/*
 * Serializer for AttributesData with six elements: five required ones and an optional
 * discriminator. Serialization writes the elements in index order and takes the list serializers
 * from AttributesData.serializers at indices 1 to 4. It skips the discriminator when it equals its
 * default, unless the format asks for defaults. Deserialization reads elements in whatever order
 * the decoder reports and marks each in a bitmask. It then checks only the low five bits, so a
 * missing discriminator falls back to "attributes".
 */
package session.event

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
object AttributesDataSerializer : GeneratedSerializer<AttributesData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.mixpanel.android.sessionreplay.models.SessionEventData.AttributesData", this, 6).apply {
            addElement("source", false)
            addElement("texts", false)
            addElement("attributes", false)
            addElement("removes", false)
            addElement("adds", false)
            // True marks the discriminator optional, matching its default value in AttributesData.
            addElement("discriminator", true)
        }

    /**
     * The !! only touches slots 1 to 4, which hold list serializers. Slots 0 and 5 are null there,
     * so Int and String serializers are given directly.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(),

            AttributesData.serializers[1]!!, AttributesData.serializers[2]!!, AttributesData.serializers[3]!!,
            AttributesData.serializers[4]!!, String.serializer()
    )

    override fun deserialize(decoder: Decoder): AttributesData {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var flag = true
        // Bits 1, 2, 4, 8, 0x10 and 0x20 mark elements 0 to 5.
        var seen = 0
        var source = 0
        var texts: List<String>? = null
        var attributes: List<Attribute>? = null
        var removes: List<String>? = null
        var adds: List<String>? = null
        var discriminator: String? = null
        // The loop ends when the decoder returns -1, and any index above 5 throws
        // UnknownFieldException.
        while (flag) {
            when (val index = compositeDecoder.decodeElementIndex(this.descriptor)) {
                
                -1 -> {
                    flag = false
                }

                0 -> { source = compositeDecoder.decodeIntElement(this.descriptor, 0)
                    seen = seen or 1 }

                1 -> {
                    texts = compositeDecoder.decodeSerializableElement(this.descriptor, 1,
                            AttributesData.serializers[1] as KSerializer<List<String>>, texts)
                    seen = seen or 2 }

                2 -> {
                    attributes =
                            compositeDecoder.decodeSerializableElement(this.descriptor, 2,
                                    AttributesData.serializers[2] as KSerializer<List<Attribute>>, attributes)
                    seen = seen or 4 }

                3 -> {
                    removes =
                            compositeDecoder.decodeSerializableElement(this.descriptor, 3,
                                    AttributesData.serializers[3] as KSerializer<List<String>>, removes)
                    seen = seen or 8 }

                4 -> {
                    adds = compositeDecoder.decodeSerializableElement(this.descriptor, 4,
                            AttributesData.serializers[4] as KSerializer<List<String>>, adds)
                    seen = seen or 0x10 }

                // Decoded as a plain string, since its serializers slot is null.
                5 -> { discriminator = compositeDecoder.decodeStringElement(this.descriptor, 5)
                    seen = seen or 0x20 }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // the first five elements are required, the discriminator is optional
        if ((seen and 31) != 31) throwMissingFieldException(seen, 31, descriptor)
        // With source and all four lists present but no discriminator, seen is 31, and 31 and 31
        // equals 31, so the check passes and the discriminator becomes "attributes". If adds is
        // absent, seen is 15, and the missing-field exception is thrown before any !! is reached.
        return AttributesData(
            source = source,
            texts = texts!!,
            attributes = attributes!!,
            removes = removes!!,
            adds = adds!!,
            discriminator = discriminator ?: "attributes"
        )
    }

    override fun serialize(encoder: Encoder, value: AttributesData) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeIntElement(this.descriptor, 0, value.source)
        compositeEncoder.encodeSerializableElement(this.descriptor, 1,
                AttributesData.serializers[1] as KSerializer<List<String>>, value.texts)
        compositeEncoder.encodeSerializableElement(this.descriptor, 2,
                AttributesData.serializers[2] as KSerializer<List<Attribute>>, value.attributes)
        compositeEncoder.encodeSerializableElement(this.descriptor, 3,
                AttributesData.serializers[3] as KSerializer<List<String>>, value.removes)
        compositeEncoder.encodeSerializableElement(this.descriptor, 4,
                AttributesData.serializers[4] as KSerializer<List<String>>, value.adds)
        // The discriminator is written when the format requests defaults or when the value differs
        // from "attributes". For example, with defaults off a value of "attributes" is omitted,
        // while "x" is written.
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor, 5) ||
                value.discriminator != "attributes") compositeEncoder.encodeStringElement(this.descriptor,
                5, value.discriminator)
        compositeEncoder.endStructure(descriptor)
    }
}
