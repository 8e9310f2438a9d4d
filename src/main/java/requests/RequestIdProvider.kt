package requests

import java.util.UUID

/**
 * Makes the ids that tie the calls of one request together.
 */
class RequestIdProvider(val kind: Int) {
    fun newRequestId(): String = UUID.randomUUID().toString()
}
