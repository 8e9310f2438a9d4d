/*
 * Builds and retargets BringIntoViewRequesterNode instances for one BringIntoViewRequesterImpl.
 * a() returns a new node linked to this element's requester, and b() passes a node from its old
 * requester's requests to this one before relinking it. Equality and hash code depend only on the
 * requester, so elements wrapping equal requesters compare equal.
 */
package app.flow

import o4.x0_2

internal class BringIntoViewRequesterElement(val requester: BringIntoViewRequesterImpl) : x0_2<BringIntoViewRequesterNode>() {
    public override fun a(): BringIntoViewRequesterNode {
        val node = BringIntoViewRequesterNode()
        node.requester = this.requester
        return node
    }

    // Moves the node from its previous requester to this element's requester.
    public override fun b(node: BringIntoViewRequesterNode) {
        val previous = node.requester
        if (previous != null) {
            previous.requests.j(node)
        }
        val current = this.requester
        current.requests.b(node)
        node.requester = current
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BringIntoViewRequesterElement) {
            return false
        }
        val otherRequester = other.requester
        if (this.requester == otherRequester) {
            return true
        }
        return false
    }

    public override fun hashCode(): Int {
        return this.requester.hashCode()
    }
}
