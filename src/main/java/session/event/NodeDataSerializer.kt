/*
 * Converts NodeData to and from a two-element structure: a required node, nested through
 * SessionNodeSerializer, and an optional discriminator string. Decoding tracks which elements
 * arrived in a bit mask and passes it to NodeData's internal constructor. That constructor
 * enforces the node and fills in a missing discriminator. Encoding writes the node, and writes the
 * discriminator only if the format wants defaults or the value is not "node".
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

internal object NodeDataSerializer : GeneratedSerializer<NodeData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.mixpanel.android.sessionreplay.models.SessionEventData.NodeData",
            NodeDataSerializer,
            2
        ).apply {
            addElement("node", isOptional = false)
            addElement("discriminator", isOptional = true)
        }

    /**
     * Order matches the descriptor: index 0 uses SessionNodeSerializer and index 1 a plain string.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(SessionNodeSerializer, String.serializer())

    override fun deserialize(decoder: Decoder): NodeData {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var node: SessionNode? = null
        var decoding = true
        var seen = 0
        var discriminator: String? = null
        while (decoding) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    // The node read so far is passed as the previous value, so a repeated node
                    // element is decoded with the earlier result available to the serializer.
                    node = compositeDecoder.decodeSerializableElement(descriptor, 0, SessionNodeSerializer, node)
                    seen = seen or 1
                }
                1 -> {
                    discriminator = compositeDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // node stays null if the element never appeared; the constructor throws on the missing bit
        // before it uses node.
        return NodeData(seen, node, discriminator)
    }

    override fun serialize(encoder: Encoder, value: NodeData) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, SessionNodeSerializer, value.node)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.discriminator != "node") {
            compositeEncoder.encodeStringElement(descriptor, 1, value.discriminator)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
