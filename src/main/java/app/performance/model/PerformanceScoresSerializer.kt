/*
 * Converts PerformanceScores to and from any kotlinx.serialization format as a structure of four
 * required Int elements: cpuScore, ramScore, systemScore and finalScore, at indices 0 to 3. The
 * descriptor fixes those names and indices, and childSerializers lists one Int serializer per
 * index in the same order. Both deserialize and serialize address elements by these indices.
 * Decoding takes elements in whatever order the decoder yields them and records which ones arrived
 * in a bit mask, which it passes to the PerformanceScores constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.performance.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PerformanceScoresSerializer : GeneratedSerializer<PerformanceScores> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tap.photo.boost.restoration.performance.model.PerformanceScores", this, 4).apply {
            addElement("cpuScore", isOptional = false)
            addElement("ramScore", isOptional = false)
            addElement("systemScore", isOptional = false)
            addElement("finalScore", isOptional = false)
        }
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), Int.serializer(), Int.serializer(), Int.serializer())
    }
    override fun deserialize(decoder: Decoder): PerformanceScores {
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        var decoding = true
        // Bit mask of the elements read so far.
        var seenFields: Int = 0
        var cpuScore: Int = 0
        var ramScore: Int = 0
        var systemScore: Int = 0
        var finalScore: Int = 0
        while (decoding) {
            // The loop ends on -1, the decoder's signal that no elements remain. Indices 0 to 3
            // map to the four fields, and any other index throws UnknownFieldException.
            val index: Int = beginStructure.decodeElementIndex(descriptor)
            if (index == -1) {
                decoding = false
            } else if (index == 0) {
                cpuScore = beginStructure.decodeIntElement(descriptor, 0)
                // Each element sets its own bit, so input holding only cpuScore and finalScore
                // gives 1 or 8 = 9, and each missing element leaves its local at 0.
                seenFields = seenFields or 1
            } else if (index == 1) {
                ramScore = beginStructure.decodeIntElement(descriptor, 1)
                seenFields = seenFields or 2
            } else if (index == 2) {
                systemScore = beginStructure.decodeIntElement(descriptor, 2)
                seenFields = seenFields or 4
            } else {
                if (index != 3) {
                    throw UnknownFieldException(index)
                }
                finalScore = beginStructure.decodeIntElement(descriptor, 3)
                seenFields = seenFields or 8
            }
        }
        // endStructure is called after the loop so that the decoder finishes the structure before
        // the object is built.
        beginStructure.endStructure(descriptor)
        return PerformanceScores(seenFields, cpuScore, ramScore, systemScore, finalScore)
    }
    override fun serialize(encoder: Encoder, value: PerformanceScores) {
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        // All four elements are always written in index order, and no mask is involved.
        beginStructure.encodeIntElement(descriptor, 0, value.cpuScore)
        beginStructure.encodeIntElement(descriptor, 1, value.ramScore)
        beginStructure.encodeIntElement(descriptor, 2, value.systemScore)
        beginStructure.encodeIntElement(descriptor, 3, value.finalScore)
        beginStructure.endStructure(descriptor)
    }
}
