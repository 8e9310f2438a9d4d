/*
 * Holds the plain and encrypted topic lists returned by a topics call, with an equality check that
 * ignores the order of each list.
 */
package app.topics

import java.util.HashSet
import java.util.Objects

/**
 * Result of {@link TopicsManager#getTopics}.
 */
class GetTopicsResponseData {
    val topics: List<ControlItem>

    val encryptedTopics: List<EncryptedTopic>

    constructor(topics: List<ControlItem>) {
        this.topics = topics
        // The one-argument form sets encryptedTopics to an empty list, not null.
        this.encryptedTopics = emptyList()
    }

    constructor(topics: List<ControlItem>, encryptedTopics: List<EncryptedTopic>) {
        this.topics = topics
        this.encryptedTopics = encryptedTopics
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is GetTopicsResponseData) {
            return false
        }

        // Sizes are compared first and then sets, so order does not matter. Duplicates count only
        // through the size check, so [a, a, b] and [a, b, b] compare equal.
        return (
            topics.size == other.topics.size &&
                encryptedTopics.size == other.encryptedTopics.size &&
                HashSet(topics).equals(HashSet(other.topics)) &&
                HashSet(encryptedTopics).equals(HashSet(other.encryptedTopics))
        )
    }

    override fun hashCode(): Int {
        // Hashes the same sets that equals compares, so lists with the same elements in any order
        // produce the same hash.
        return Objects.hash(HashSet(topics), HashSet(encryptedTopics))
    }

    override fun toString(): String {
        return "GetTopicsResponse: Topics=$topics, EncryptedTopics=$encryptedTopics"
    }
}
