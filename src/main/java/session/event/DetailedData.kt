/*
 * Holds one session event payload: five integers plus a discriminator string, serialized through
 * DetailedDataSerializer. The public constructor fixes source, type and xOffset to constants and
 * takes yOffset and index from the caller. The internal constructor rebuilds an instance from
 * decoded values and a bit mask of the elements that were present. Equality, hashing and the
 * string form cover all six properties.
 */
@file:OptIn(InternalSerializationApi::class)

package session.event

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = DetailedDataSerializer::class)
public class DetailedData : SessionEventData {
    public val source: Int

    public val type: Int

    public override val discriminator: String

    @SerialName(value = "")
    public val xOffset: Int

    @SerialName(value = "")
    public val yOffset: Int

    @SerialName(value = "")
    public val index: Int

    /**
     * Source, type and xOffset are fixed here, so two instances built this way can differ only in
     * yOffset and index.
     */
    public constructor(yOffset: Int, index: Int) : super() {
        source = 2
        type = 7
        xOffset = 28
        this.yOffset = yOffset
        this.index = index
        discriminator = "detailed"
    }

    // Used by DetailedDataSerializer; each bit of [seen] marks an element that was decoded.
    internal constructor(
        seen: Int,
        source: Int,
        type: Int,
        xOffset: Int,
        discriminator: String?,
        yOffset: Int,
        index: Int
    ) : super() {
        // Bits 0 to 4 (mask 31) stand for the five required elements in descriptor order. For
        // example, seen = 0x1b lacks bit 2, so xOffset was not decoded and the missing-field
        // exception is raised.
        if (31 != (seen and 0x1f)) {
            throwMissingFieldException(seen, 31, DetailedDataSerializer.descriptor)
        }
        // The parameter list puts discriminator before yOffset, unlike the descriptor, so callers
        // must follow this order.
        this.source = source
        this.type = type
        this.xOffset = xOffset
        this.yOffset = yOffset
        this.index = index
        // Bit 0x20 is set only after the discriminator string was decoded, so the !! holds for
        // decoded input. An absent discriminator gets the same "detailed" default as the public
        // constructor.
        this.discriminator = if ((seen and 0x20) == 0) "detailed" else discriminator!!
    }

    public companion object

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is DetailedData) {
            return false
        }

        if (source != other.source) {
            return false
        }

        if (type != other.type) {
            return false
        }

        if (xOffset != other.xOffset) {
            return false
        }

        if (yOffset != other.yOffset) {
            return false
        }

        if (index != other.index) {
            return false
        }

        if (discriminator != other.discriminator) {
            return false
        }

        return true
    }

    override fun hashCode(): Int = (
                (
                    (
                        (
                            (
                                (source.hashCode() * 31) +
                                    type.hashCode()
                            ) * 31 + xOffset.hashCode()
                        ) * 31 + yOffset.hashCode()
                    ) * 31 + index.hashCode()
                ) * 31
            ) + discriminator.hashCode()

    override fun toString(): String = buildString {
        append("DetailedData(source=")
        append(source)
        append(", type=")
        append(type)
        append("")
        append(xOffset)
        append("")
        append(yOffset)
        append("")
        append(index)
        append(", discriminator=")
        append(discriminator)
        append(")")
    }
}
