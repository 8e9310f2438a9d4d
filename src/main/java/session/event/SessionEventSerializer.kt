/*
 * Serializer for SessionEvent that writes type, data and timestamp in index order and reads them
 * back in any order the decoder reports. The data element goes through SessionEventDataSerializer
 * wrapped as nullable, so a null payload is written and read as an explicit null. Each element
 * read sets a bit, and decoding fails unless all three bits are present.
 */
package session.event

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SessionEventSerializer : GeneratedSerializer<SessionEvent> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.mixpanel.android.sessionreplay.models.SessionEvent", this, 3).apply {
            addElement("type", false)
            addElement("data", false)
            addElement("timestamp", false)
        }

    /**
     * SessionEventDataSerializer.nullable here matches the nullable encode and decode calls used
     * for element 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(),

            SessionEventDataSerializer.nullable, Long.serializer()
    )

    override fun deserialize(decoder: Decoder): SessionEvent {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var flag = true
        var seen = 0
        // These are nullable holders for type and timestamp; the mask check, not these nulls,
        // detects an absent element.
        var type: Int? = null
        var data: SessionEventData? = null
        var timestamp: Long? = null
        while (flag) {
            when (val index = compositeDecoder.decodeElementIndex(this.descriptor)) {
                
                -1 -> {
                    flag = false
                }

                0 -> { type = compositeDecoder.decodeIntElement(this.descriptor, 0)
                    seen = seen or 1 }

                1 -> {
                    // An explicit null still sets bit 2, so null data counts as present; only an
                    // absent data element fails the check.
                    data = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 1, SessionEventDataSerializer, data)
                    seen = seen or 2 }

                2 -> {
                    timestamp = compositeDecoder.decodeLongElement(this.descriptor, 2)
                    seen = seen or 4 }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // all three elements are required
        if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)
        // The ?: 0 fallbacks are not reached once the check passes. For example, with type and
        // data only, seen is 3, and 3 and 7 is 3, so the missing-field exception for timestamp is
        // thrown.
        return SessionEvent(type ?: 0, data, timestamp ?: 0)
    }

    override fun serialize(encoder: Encoder, value: SessionEvent) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeIntElement(this.descriptor, 0, value.type)
        compositeEncoder.encodeNullableSerializableElement(this.descriptor, 1,
                SessionEventDataSerializer, value.data)
        compositeEncoder.encodeLongElement(this.descriptor, 2, value.timestamp)
        compositeEncoder.endStructure(descriptor)
    }
}
