/*
 * Holds an int id and a string-to-string map; the one-argument constructor always sets the id to
 * 28.
 */
package session.event

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class Attribute(val id: Int,
                     val attributes: Map<String, String>) {
    companion object {
        /**
         * Slot 1 matches element index 1 in AttributeSerializer; the id at slot 0 needs no entry.
         */
        val serializers: Array<KSerializer<*>?> = arrayOf(
            null,
            MapSerializer(String.serializer(), String.serializer()),
        )
    }

    constructor(attributes: Map<String, String>) : this(28, attributes)
}
