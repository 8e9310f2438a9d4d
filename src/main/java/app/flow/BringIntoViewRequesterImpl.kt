package app.flow

import app.ui.compose.TaggedTask
import c3.e_2

class BringIntoViewRequesterImpl {
    val requests: e_2<BringIntoViewRequesterNode> = e_2(arrayOfNulls<BringIntoViewRequesterNode>(16))

    suspend fun sendRequests(rect: u3.c_2) {
        // The content array and size are read once, before any suspension.
        val content = this.requests.a
        val size = this.requests.c
        var i = 0
        // Visits only the first size slots. Each must hold a node, or the cast throws.
        while (i < size) {
            val node = content[i] as BringIntoViewRequesterNode
            ic.c_2.g(node, TaggedTask(rect, 11))
            i++
        }
        return
    }
}
