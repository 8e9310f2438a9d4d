/*
 * Open serialization exception for unknown fields, built from a message or from an element index.
 */
package serialization

import kotlinx.serialization.SerializationException

public open class UnknownFieldException : SerializationException {

     constructor(message: String) : super(message)

    constructor(index: Int) : super("An unknown field for index $index")

    constructor(message: String?, flags: Int) : super(message)
}
