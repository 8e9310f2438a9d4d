/*
 * Holds a nullable link to a BringIntoViewRequesterImpl, and in H0 and I0 the node passes itself
 * to that requester's requests collection; both do nothing while requester is null.
 */
package app.flow

import o3.o_2

class BringIntoViewRequesterNode() : o_2() {
    var requester: BringIntoViewRequesterImpl? = null

    public override fun E0(): Boolean {
        return false
    }

    // Re-registers this node with its current requester.
    public override fun H0() {
        val current = this.requester
        if (current != null) {
            current.requests.j(this)
        }
        if (current != null) {
            current.requests.b(this)
        }
        this.requester = current
    }

    public override fun I0() {
        val current = this.requester
        if (current != null) {
            current.requests.j(this)
        }
    }
}
