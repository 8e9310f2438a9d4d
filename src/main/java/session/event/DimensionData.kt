/*
 * Carries a width and height pair as a session event payload tagged "dimension", serialized
 * through DimensionDataSerializer. The internal constructor rebuilds it from decoded values,
 * requiring both integers and defaulting the discriminator when it is absent.
 */
@file:OptIn(InternalSerializationApi::class)

package session.event

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = DimensionDataSerializer::class)
public class DimensionData : SessionEventData {
    public val width: Int

    public val height: Int

    public override val discriminator: String

    public constructor(width: Int, height: Int) : super() {
        this.width = width
        this.height = height
        discriminator = "dimension"
    }

    // Used by DimensionDataSerializer; each bit of [seen] marks an element that was decoded.
    internal constructor(seen: Int, width: Int, height: Int, discriminator: String?) : super() {
        // Mask 3 covers width (bit value 1) and height (bit value 2). For example, seen = 5 has
        // width and discriminator but lacks height: 5 and 3 gives 1, so it throws.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, DimensionDataSerializer.descriptor)
        }
        this.width = width
        this.height = height
        this.discriminator = if ((seen and 4) == 0) "dimension" else discriminator!!
    }

    public companion object

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is DimensionData) {
            return false
        }

        if (width != other.width) {
            return false
        }

        if (height != other.height) {
            return false
        }

        if (discriminator != other.discriminator) {
            return false
        }

        return true
    }

    /**
     * Int hashes equal their value, so width 2 and height 3 give (2*31+3)*31 = 2015, plus the
     * discriminator's hash.
     */
    override fun hashCode(): Int = ((width.hashCode() * 31) + height.hashCode()) * 31 + discriminator.hashCode()

    override fun toString(): String = "DimensionData(width=" + width + ", height=" + height + ", discriminator=" + discriminator + ")"
}
