/*
 * Signals as a transform result that work on one transformation has begun, with an estimated
 * duration in milliseconds; equality, hash and text cover both fields.
 */
package app.transform

class LoadingStarted(override val transformationId: String, val estimatedDurationMs: Int) : TransformResult() {

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadingStarted) return false
        val n = other as LoadingStarted?
        if (this.transformationId != n!!.transformationId) return false
        // Two starts with the same id but different estimates are not equal.
        if (this.estimatedDurationMs != n.estimatedDurationMs) return false
        return true
    }

    override fun hashCode(): Int {
        var tmp = transformationId.hashCode()
        tmp = tmp * 31 + estimatedDurationMs.hashCode()
        return tmp
    }

    override fun toString(): String {
        return "LoadingStarted(transformationId=" + transformationId + ", estimatedDurationMs=" + estimatedDurationMs + ")"
    }
}
