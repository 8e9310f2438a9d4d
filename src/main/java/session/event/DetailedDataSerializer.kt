/*
 * Converts DetailedData to and from any kotlinx.serialization format as a structure of six
 * elements: five required integers followed by an optional discriminator string. Decoding reads
 * elements in whatever order the decoder reports them and records each one in a bit mask. It then
 * hands the values and the mask to DetailedData's internal constructor, which rejects missing
 * required elements. Encoding writes the five integers in order and writes the discriminator only
 * when the format asks for defaults or the value is not "detailed".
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

internal object DetailedDataSerializer : GeneratedSerializer<DetailedData> {
    /**
     * The element count of 6 must match the addElement calls below. Their order fixes the indices
     * used by childSerializers, deserialize and serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.mixpanel.android.sessionreplay.models.SessionEventData.DetailedData",
            DetailedDataSerializer,
            6
        ).apply {
            addElement("source", isOptional = false)
            addElement("type", isOptional = false)
            addElement("", isOptional = false)
            addElement("", isOptional = false)
            addElement("", isOptional = false)
            // Marked optional because a missing discriminator is replaced by the "detailed"
            // default on decode.
            addElement("discriminator", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): DetailedData {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seen = 0
        var source = 0
        var type = 0
        var xOffset = 0
        var yOffset = 0
        var index = 0
        var discriminator: String? = null
        var decoding = true
        while (decoding) {
            // Returns -1 once the structure has no more elements; any index outside 0..5 is
            // refused with UnknownFieldException.
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    source = compositeDecoder.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    type = compositeDecoder.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    xOffset = compositeDecoder.decodeIntElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    yOffset = compositeDecoder.decodeIntElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    index = compositeDecoder.decodeIntElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    discriminator = compositeDecoder.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask, not the zero starting values, tells the constructor which fields were actually
        // read. Discriminator is passed before yOffset to match that constructor's parameter
        // order.
        return DetailedData(seen, source, type, xOffset, discriminator, yOffset, index)
    }

    override fun serialize(encoder: Encoder, value: DetailedData) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeIntElement(descriptor, 0, value.source)
        compositeEncoder.encodeIntElement(descriptor, 1, value.type)
        compositeEncoder.encodeIntElement(descriptor, 2, value.xOffset)
        compositeEncoder.encodeIntElement(descriptor, 3, value.yOffset)
        compositeEncoder.encodeIntElement(descriptor, 4, value.index)
        // A default-valued discriminator is left out here and restored on decode, so a round trip
        // keeps the same value.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.discriminator != "detailed") {
            compositeEncoder.encodeStringElement(descriptor, 5, value.discriminator)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
