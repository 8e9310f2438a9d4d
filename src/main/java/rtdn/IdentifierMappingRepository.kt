package rtdn

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * The identifiers last sent by each sender for one purchase, so a retry sends only what changed.
 * Each value is stored under "sender|product|token|key".
 */
class IdentifierMappingRepository(private val preferences: SharedPreferences) {

    fun loadMappedIdentifiers(
        senderId: String,
        productId: String,
        purchaseToken: String,
        keys: Set<String>,
    ): Map<String, String> = buildMap {
        for (key in keys) {
            preferences.getString(storageKey(senderId, productId, purchaseToken, key), null)
                ?.let { put(key, it) }
        }
    }

    fun saveIdentifiers(
        identifiers: Map<String, String>,
        senderId: String,
        productId: String,
        purchaseToken: String,
    ) {
        preferences.edit {
            identifiers.forEach { (key, value) -> putString(storageKey(senderId, productId, purchaseToken, key), value) }
        }
    }

    private fun storageKey(senderId: String, productId: String, purchaseToken: String, key: String) =
        "$senderId|$productId|$purchaseToken|$key"
}
