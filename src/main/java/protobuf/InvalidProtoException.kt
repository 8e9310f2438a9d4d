package protobuf

import java.io.IOException

/** A proto that failed to parse, with the part of the message read so far ([unfinishedMessage]). */
class InvalidProtoException(message: String?) : IOException(message) {
    @JvmField var unfinishedMessage: MessageLite? = null
}
