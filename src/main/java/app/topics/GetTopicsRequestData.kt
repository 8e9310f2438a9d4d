/*
 * Carries one flag, shouldRecordObservation, alongside a fixed ads SDK name that every instance
 * shares.
 */
package app.topics

/**
 * Request object for getting topics.
 */
class GetTopicsRequestData(
    val shouldRecordObservation: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is GetTopicsRequestData) {
            return false
        }

        // The SDK name is the same constant on every instance, so equality depends on the flag
        // alone.
        return (
            "com.google.android.gms.ads".equals(mAdsSdkName) &&
                shouldRecordObservation == other.shouldRecordObservation
        )
    }

    override fun hashCode(): Int {
        // Starts from the hash of the constant name and folds in the flag with the usual 31
        // multiplier, which matches equals.
        var result = "com.google.android.gms.ads".hashCode()
        result = 31 * result + shouldRecordObservation.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetTopicsRequest: adsSdkName=" +
            "com.google.android.gms.ads" +
            ", shouldRecordObservation=" +
            shouldRecordObservation
    }

    companion object {
        /**
         * The name of the Ads SDK.
         */
        private const val mAdsSdkName = "com.google.android.gms.ads"
    }
}
