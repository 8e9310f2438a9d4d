/*
 * Holds the session-recording settings that SessionSettingsJsonAdapter reads from a JSON object
 * and writes back. Value equality, hashing and the text form are written by hand over the same
 * five fields.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.mixpanel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SessionSettings(
    val recordSessionsPercent: Int,
    val sessions: Int,
    val enabled: Boolean,
    val wifiOnly: Boolean,
    val recordOnboarding: Boolean
) {
    /** Whether sessions are recorded (the paywall's close asks for the consent when they are). */
    val sessionRecordingEnabled: Boolean get() = enabled

    /**
     * Two instances are equal only when all five fields match. Any field added to the constructor
     * must be added here and in hashCode, or equal objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionSettings) return false

        if (enabled != other.enabled) return false
        if (recordSessionsPercent != other.recordSessionsPercent) return false
        if (wifiOnly != other.wifiOnly) return false
        if (sessions != other.sessions) return false
        if (recordOnboarding != other.recordOnboarding) return false

        return true
    }

    /**
     * Starts from enabled and folds in each field with the usual 31 multiplier, in the same field
     * order that equals checks.
     */
    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + recordSessionsPercent
        result = 31 * result + wifiOnly.hashCode()
        result = 31 * result + sessions
        result = 31 * result + recordOnboarding.hashCode()
        return result
    }

    override fun toString(): String {
        return "SessionSettings(enabled=$enabled, recordSessionsPercent=$recordSessionsPercent, wifiOnly=$wifiOnly, sessions=$sessions, recordOnboarding=$recordOnboarding)"
    }
}
