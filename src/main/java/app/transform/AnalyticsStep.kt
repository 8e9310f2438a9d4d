/*
 * Wraps an analytics event as a transform result for one transformation id, with equality and hash
 * over both fields.
 */
package app.transform

import app.contrast.save.AnalyticsEvent

class AnalyticsStep(override val transformationId: String, val event: AnalyticsEvent) : TransformResult() {

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsStep) return false
        val n = other as AnalyticsStep?
        if (this.transformationId != n!!.transformationId) return false
        if (this.event != n.event) return false
        return true
    }

    public override fun hashCode(): Int {
        var tmp = transformationId.hashCode()
        tmp = tmp * 31 + event.hashCode()
        return tmp
    }

    public override fun toString(): String {
        // The label reads Analytics rather than the class name, so logs show this shorter tag.
        return "Analytics(transformationId=$transformationId, event=$event)"
    }
}
