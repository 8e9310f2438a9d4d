// Stands in for Cloud Firestore's user data ParseContext under its shrunk name (firebase-firestore is not served):
// the write's accumulator, the path being parsed; E checks a path segment.
package zd

import app.media.parse.p1_2

class h_2(@JvmField val accumulator: p1_2, @JvmField val path: nj.j_2?, @JvmField val arrayElement: Boolean) {
    fun E(segment: String) {
        require(!(segment.startsWith("__") && segment.endsWith("__"))) {
            "Invalid data. Document fields cannot begin and end with \"__\" (found in field $segment)"
        }
    }
}
