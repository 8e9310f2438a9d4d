/*
 * Holds a key identifier and two byte arrays, and compares and hashes the arrays by content rather
 * than by reference.
 */
package app.topics

import java.util.Arrays
import java.util.Objects

import kotlin.text.Charsets

/** Carries information about the encrypted topic. */
class EncryptedTopic(
    val keyIdentifier: String,
    val encryptedTopic: ByteArray,
    val encapsulatedKey: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is EncryptedTopic) {
            return false
        }

        // Arrays.equals compares element by element, so two instances built from separate arrays
        // with equal bytes are equal.
        return (
            Arrays.equals(encryptedTopic, other.encryptedTopic) &&
                keyIdentifier.equals(other.keyIdentifier) &&
                Arrays.equals(encapsulatedKey, other.encapsulatedKey)
        )
    }

    override fun hashCode(): Int {
        // Arrays.hashCode keeps the hash consistent with the content-based equals.
        return Objects.hash(
            Arrays.hashCode(encryptedTopic),
            keyIdentifier,
            Arrays.hashCode(encapsulatedKey)
        )
    }

    override fun toString(): String {
        // Decodes both byte arrays as UTF-8 text for display, so bytes that are not valid UTF-8
        // appear as replacement characters.
        return ("EncryptedTopic { " +
            "EncryptedTopic=${String(encryptedTopic, Charsets.UTF_8)}, " +
            "KeyIdentifier=$keyIdentifier, " +
            "EncapsulatedKey=${String(encapsulatedKey, Charsets.UTF_8)} }")
    }
}
