/*
 * Converts PositionData to and from a three-element structure: a required source integer, a
 * required list of nullable PositionDataList entries, and an optional discriminator string. The
 * list serializer is not built here; it is taken from index 1 of PositionData.serializers, and
 * serialize, childSerializers and deserialize all read that same slot. Decoding gathers elements
 * in decoder order with a presence mask and passes the mask and values to a PositionData
 * constructor. Encoding omits the discriminator when it equals "position" and defaults are not
 * requested.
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

internal object PositionDataSerializer : GeneratedSerializer<PositionData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.mixpanel.android.sessionreplay.models.SessionEventData.PositionData",
            PositionDataSerializer,
            3
        ).apply {
            addElement("source", isOptional = false)
            addElement("positions", isOptional = false)
            addElement("discriminator", isOptional = true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PositionData) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The entry at index 1 must actually handle List<PositionDataList?>, because the unchecked
        // cast below does not verify it.
        val serializers = PositionData.serializers
        compositeEncoder.encodeIntElement(descriptor, 0, value.source)
        compositeEncoder.encodeSerializableElement(
            descriptor,
            1,
            serializers[1] as KSerializer<List<PositionDataList?>>,
            value.positions
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.discriminator != "position") {
            compositeEncoder.encodeStringElement(descriptor, 2, value.discriminator)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Entries follow the descriptor order, and the list element reuses the same
     * PositionData.serializers slot as encoding and decoding.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), PositionData.serializers[1], String.serializer())

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PositionData {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = PositionData.serializers
        var decoding = true
        var source = 0
        var seen = 0
        var discriminator: String? = null
        var positions: List<PositionDataList?>? = null
        while (decoding) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    source = compositeDecoder.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                // Uses the list decoded so far as the previous value, and sets bit value 2 only
                // after the decode returns.
                1 -> positions = compositeDecoder.decodeSerializableElement(
                    descriptor,
                    1,
                    serializers[1] as KSerializer<List<PositionDataList?>>,
                    positions
                )
                    .also {
                        seen = seen or 2
                    }
                2 -> discriminator = compositeDecoder.decodeStringElement(descriptor, 2)
                    .also {
                        seen = seen or 4
                    }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // positions stays null and bit value 2 stays clear if the list element never arrived. The
        // mask is passed first, then source, discriminator and positions, which differs from the
        // descriptor order.
        return PositionData(seen, source, discriminator, positions)
    }
}
