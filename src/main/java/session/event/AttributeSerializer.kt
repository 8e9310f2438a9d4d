/*
 * Serializer for Attribute that writes and reads the id and attributes elements in descriptor
 * order. Both directions take the map serializer from Attribute.serializers[1], so that array
 * entry must stay non-null. Decoding loops over element indices as the decoder reports them and
 * records each element it finds as a bit in a mask. It then fails if either bit is missing.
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
object AttributeSerializer : GeneratedSerializer<Attribute> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.mixpanel.android.sessionreplay.models.SessionEventData.AttributesData.Attribute", this, 2).apply {
            addElement("id", false)
            addElement("attributes", false)
        }

    /**
     * The order must follow the descriptor indices: 0 is the int id and 1 is the map.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Attribute.serializers[1]!!)

    override fun deserialize(decoder: Decoder): Attribute {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var flag = true
        // Bit 1 marks the id and bit 2 marks attributes.
        var seen = 0
        var _id = 0
        var attributes: Map<String, String>? = null
        while (flag) {
            when (val index = compositeDecoder.decodeElementIndex(this.descriptor)) {
                
                -1 -> {
                    flag = false
                }

                0 -> { _id = compositeDecoder.decodeIntElement(this.descriptor, 0)
                    seen = seen or 1 }

                1 -> {
                    // Element 1 uses the map serializer cast from the nullable array entry, and
                    // the cast is unchecked, hence the suppression on the object.
                    attributes = compositeDecoder.decodeSerializableElement(this.descriptor, 1,
                            Attribute.serializers[1] as KSerializer<Map<String, String>>, attributes)
                    seen = seen or 2 }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // both elements are required
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // The !! cannot fail here, because reaching this line means bit 2 was set. For example,
        // input with only an id gives seen 1, and 1 and 3 is 1, so the check above throws first.
        return Attribute(_id, attributes!!)
    }

    override fun serialize(encoder: Encoder, value: Attribute) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeIntElement(this.descriptor, 0, value.id)
        compositeEncoder.encodeSerializableElement(this.descriptor, 1,
                Attribute.serializers[1] as KSerializer<Map<String, String>>, value.attributes)
        compositeEncoder.endStructure(descriptor)
    }
}
