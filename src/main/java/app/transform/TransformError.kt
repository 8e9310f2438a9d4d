/*
 * Reports a failed transformation as a transform result, with its cause, whether it was a client
 * or network connection error, and an optional analytics step name; equality, hash and text use
 * all five fields.
 */
package app.transform

class TransformError(override val transformationId: String, val throwable: Throwable, val isClientError: Boolean, val isNetworkConnectionError: Boolean, val analyticStep: String?) : TransformResult() {

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is TransformError)) return false
        val n = other as TransformError?
        if (this.transformationId != n!!.transformationId) return false
        // Throwable keeps Object's equality, so two errors match only when they hold the same
        // exception instance.
        if (this.throwable != n.throwable) return false
        if (this.isClientError != n.isClientError) return false
        if (this.isNetworkConnectionError != n.isNetworkConnectionError) return false
        return if (this.analyticStep != n.analyticStep) false else true
    }

    override fun hashCode(): Int {
        var tmp = transformationId.hashCode()
        tmp = tmp * 31 + throwable.hashCode()
        tmp = tmp * 31 + isClientError.hashCode()
        tmp = tmp * 31 + isNetworkConnectionError.hashCode()
        tmp = tmp * 31 + (analyticStep?.hashCode() ?: 0)
        return tmp
    }

    override fun toString(): String {
        // The label reads Error rather than the class name.
        return ("Error(transformationId=" + transformationId + ", throwable=" + throwable + ", isClientError=" +
                isClientError + ", isNetworkConnectionError=" + isNetworkConnectionError + ", analyticStep=" + analyticStep + ")")
    }
}
