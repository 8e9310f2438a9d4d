/*
 * Serialization exception carrying missing field names; the only constructor takes them, a message
 * and an optional MissingFieldException cause.
 */
package serialization

import kotlinx.serialization.SerializationException

public class MissingFieldException : SerializationException {

    public val missingFields: ArrayList<String>

    public constructor(missingFields: ArrayList<String>, message: String?, cause: MissingFieldException?) : super(message, cause) {
        this.missingFields = missingFields
    }

}
