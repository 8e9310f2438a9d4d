/*
 * Maps DimensionData to a three-element structure: required width and height integers and an
 * optional discriminator string. deserialize collects elements in decoder order with a presence
 * mask and leaves the required-field check to DimensionData's internal constructor. serialize
 * writes both integers and drops the discriminator when it equals "dimension", unless the format
 * asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package session.event

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object DimensionDataSerializer : GeneratedSerializer<DimensionData> {
    /**
     * Element indices 0, 1 and 2 here are the same ones used by childSerializers, deserialize and
     * serialize, so a reorder must update all of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.mixpanel.android.sessionreplay.models.SessionEventData.DimensionData",
            DimensionDataSerializer,
            3
        ).apply {
            addElement("width", isOptional = false)
            addElement("height", isOptional = false)
            addElement("discriminator", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), Int.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): DimensionData {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var discriminator: String? = null
        var decoding = true
        var seen = 0
        var width = 0
        var height = 0
        while (decoding) {
            // -1 ends the loop when the decoder has no more elements; indices above 2 raise
            // UnknownFieldException.
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    width = compositeDecoder.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    height = compositeDecoder.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    discriminator = compositeDecoder.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Width and height start at 0, but the mask lets the constructor tell an unread field from
        // a decoded zero.
        return DimensionData(seen, width, height, discriminator)
    }

    override fun serialize(encoder: Encoder, value: DimensionData) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeIntElement(descriptor, 0, value.width)
        compositeEncoder.encodeIntElement(descriptor, 1, value.height)
        // A default discriminator can be left out because the internal constructor puts
        // "dimension" back when bit value 4 is clear.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.discriminator != "dimension") {
            compositeEncoder.encodeStringElement(descriptor, 2, value.discriminator)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
