/*
 * Analytics event marking the start of a request with an optional prompt, using hand-written
 * equality.
 */
package app.contrast.save

internal class Start(
    val requestId: String,
    val prompt: String?
) : AnalyticsEvent() {

    // The base URL is fixed, so only the other fields decide equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Start) return false
        return requestId == other.requestId && prompt == other.prompt
    }

    /**
     * Adding the constant BASE_URL hash shifts every value equally, so equal requestId and prompt
     * still give equal hashes, and a null prompt adds 0.
     */
    override fun hashCode(): Int =
        (BASE_URL.hashCode() * 31 + requestId.hashCode()) * 31 + (prompt?.hashCode() ?: 0)

    override fun toString(): String = "Start(baseUrl=$BASE_URL, requestId=$requestId, prompt=$prompt)"

    private companion object {
        const val BASE_URL = "https://api.service.example/"
    }
}
