/*
 * Serializable tree node in which type and id are required constructor arguments, every other
 * field defaults to null, and childNodes nests further SessionNode values.
 */
package session.event

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class SessionNode(val type: Int,
                       val name: String? = null,
                       val publicId: String? = null,
                       val systemId: String? = null,
                       val tagName: String? = null,
                       val attributes: Map<String, String>? = null,
                       val textContent: String? = null,
                       val isStyle: Boolean? = null,
                       val childNodes: List<SessionNode>? = null,
                       val id: Int) {
    companion object {
        /**
         * There is one slot per constructor parameter in declaration order. Only index 5, the
         * attributes map, has a serializer entry; all other slots are null.
         */
        val serializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            null,
            null,
            MapSerializer(String.serializer(), String.serializer()),
            null,
            null,
            null,
            null,
        )
    }
}
