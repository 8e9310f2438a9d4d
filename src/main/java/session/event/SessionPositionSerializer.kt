/*
 * Serializer for SessionPosition as four required elements: x and y doubles, an int id and an int
 * time offset. Encoding writes them in index order straight from the value's properties. Decoding
 * accepts any order, sets one bit per element, and throws if any bit is absent. The timeOffset
 * property is exposed under the serial name time_offset.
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

@OptIn(InternalSerializationApi::class)
object SessionPositionSerializer : GeneratedSerializer<SessionPosition> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.mixpanel.android.sessionreplay.models.SessionPosition", this, 4).apply {
            // These names are the keys that formats such as JSON read and write, so renaming one
            // changes the encoded form.
            addElement("x", false)
            addElement("y", false)
            addElement("id", false)
            addElement("time_offset", false)
        }

    /**
     * The order must match descriptor indices 0 to 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Double.serializer(), Double.serializer(), Int.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): SessionPosition {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var flag = true
        var seen = 0
        // These zero starting values are overwritten for every element, since decoding only
        // returns when all four bits are set.
        var x = 0.0
        var y = 0.0
        var _id = 0
        var timeOffset = 0
        // Index -1 ends the loop, and indices beyond 3 throw UnknownFieldException.
        while (flag) {
            when (val index = compositeDecoder.decodeElementIndex(this.descriptor)) {
                
                -1 -> {
                    flag = false
                }

                0 -> {
                    x = compositeDecoder.decodeDoubleElement(this.descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    y = compositeDecoder.decodeDoubleElement(this.descriptor, 1)
                    seen = seen or 2
                }

                2 -> {
                    _id = compositeDecoder.decodeIntElement(this.descriptor, 2)
                    seen = seen or 4
                }

                3 -> {
                    timeOffset = compositeDecoder.decodeIntElement(this.descriptor, 3)
                    seen = seen or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // all four elements are required
        if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)
        // If time_offset is absent, seen is 7, and 7 and 15 gives 7, so the exception names it and
        // this line is not reached. With all four elements present, seen is 15.
        return SessionPosition(x, y, _id, timeOffset)
    }

    override fun serialize(encoder: Encoder, value: SessionPosition) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeDoubleElement(this.descriptor, 0, value.x)
        compositeEncoder.encodeDoubleElement(this.descriptor, 1, value.y)
        compositeEncoder.encodeIntElement(this.descriptor, 2, value.id)
        compositeEncoder.encodeIntElement(this.descriptor, 3, value.timeOffset)
        compositeEncoder.endStructure(descriptor)
    }
}
