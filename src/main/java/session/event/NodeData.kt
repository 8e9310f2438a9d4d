/*
 * Wraps one SessionNode as a session event payload tagged "node", serialized through
 * NodeDataSerializer. Its only constructor is internal and takes decoded values plus a presence
 * mask.
 */
@file:OptIn(InternalSerializationApi::class)

package session.event

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = NodeDataSerializer::class)
public class NodeData : SessionEventData {
    public val node: SessionNode

    public override val discriminator: String

    // Used by NodeDataSerializer; each bit of [seen] marks an element that was decoded.
    internal constructor(seen: Int, node: SessionNode?, discriminator: String?) : super() {
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, NodeDataSerializer.descriptor)
        }
        // Reached only after bit 1 passed the check above, which means the node element was
        // decoded.
        this.node = node!!
        // Without bit value 2 the discriminator was absent, so it takes the "node" default.
        this.discriminator = if ((seen and 2) == 0) "node" else discriminator!!
    }

    public companion object

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is NodeData) {
            return false
        }

        if (node != other.node) {
            return false
        }

        if (discriminator != other.discriminator) {
            return false
        }

        return true
    }

    override fun hashCode(): Int = (node.hashCode() * 31) + discriminator.hashCode()

    override fun toString(): String = "NodeData(node=" + node + ", discriminator=" + discriminator + ")"
}
