// An exception class under its shrunk name: a failed state check, or (no message given) a protocol
// message that is missing required fields.
package androidx.fragment.app

class b0_2(message: String) : IllegalStateException(message) {
    constructor() : this("Message was missing required fields.  (Lite runtime could not determine which fields were missing).")
}
