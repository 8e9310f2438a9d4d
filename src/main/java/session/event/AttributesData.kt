/*
 * Event payload carrying a source int plus lists of texts, Attribute entries, removes and adds,
 * with a discriminator that defaults to "attributes". The four-list constructor fixes source at 0.
 */
package session.event

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class AttributesData(val source: Int,
                          val texts: List<String>,
                          val attributes: List<Attribute>,
                          val removes: List<String>,
                          val adds: List<String>,
                          override val discriminator: String = "attributes") : SessionEventData() {

    constructor(texts: List<String>,
                attributes: List<Attribute>,
                removes: List<String>,
                adds: List<String>) : this(0, texts, attributes, removes, adds)

    companion object {
        // Indexes match the AttributesDataSerializer element indices. The nulls sit at the int and
        // string slots, which are given primitive serializers directly.
        val serializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(String.serializer()),
            ListSerializer(AttributeSerializer),
            ListSerializer(String.serializer()),
            ListSerializer(String.serializer()),
            null,
        )
    }
}
