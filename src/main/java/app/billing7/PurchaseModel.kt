/*
 * Holds one purchase record and checks that its original JSON was signed by the RSA public key
 * embedded in this file. isSignatureValid verifies only when purchaseState is 1. It rejects an
 * empty JSON or signature, builds the key, then verifies the JSON's bytes with SHA1withRSA against
 * the Base64-decoded signature. Empty input, key-parsing failures and a failed check also call
 * AppGlobals.objectHolder.broadcastInfo(). Malformed key data is thrown rather than reported as
 * false.
 */
package app.billing7

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Base64

import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

import globals.AppGlobals

data class PurchaseModel(
    val developerPayload: String,
    val originalJson: String,
    val purchaseTime: Long,
    val purchaseToken: String,
    val orderId: String,
    val quantity: Int,
    val signature: String,
    val products: ArrayList<String>,
    val isAcknowledged: Boolean,
    val isAutoRenewing: Boolean,
    val purchaseState: Int,
    val packageName: String,
    val accountIdentifier: PurchaseAccountIdentifierModel?
) {
    @SuppressLint("GetInstance")
    fun isSignatureValid(): Boolean {
        // Any purchaseState other than 1 returns false at once, with no verification and no
        // broadcastInfo call.
        if (purchaseState == 1) {
            // Both the signed data and its signature must be present
            if (!arrayOf(originalJson, signature).all { !TextUtils.isEmpty(it) }) {
                AppGlobals.objectHolder.broadcastInfo()
                return false
            }

            // The key is rebuilt on every call from an X.509-encoded blob, Base64-decoded with
            // flag 0, the DEFAULT mode.
            val key: PublicKey = try {
                KeyFactory.getInstance("RSA")
                    .generatePublic(
                        X509EncodedKeySpec(
                            Base64.decode(
                                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgrLrtvnUmB10+sYJ7oAad2rNuCeUgwH4UWIWXj4+GX5CO/qB9AELtnbUJplQsOMMP0MGnKe0ResY8Xk7bs8r928l4UuqrbfSr/lQqhLdc3OVgyOOJR83Z8whPpsDRDKJZto4GeorKJ1UcnlFtqxEau/YUjJ6B+lo4Sm/0jPH+eD/8uz6nXRoAqNvY/9V1Hj1EOWuPH0vOEcY46IU/DJ5ixy5atvNzJKp7xmq2TBqG4greK5KtEJIcQFoM9QT4U/m5ryZjl+Cnf4kMo49hNHzx7j6z/IpK3W9klqXx0n+2YmGYP5wylDh5IR1gW8hpHm93W7JszIe49EoXizlh7mK+QIDAQAB",
                                0
                            )
                        )
                    )
            } catch (e: NoSuchAlgorithmException) {
                // A missing RSA provider is wrapped unchecked and, unlike the other key failures,
                // skips broadcastInfo.
                throw RuntimeException(e)
            } catch (e: InvalidKeySpecException) {
                AppGlobals.objectHolder.broadcastInfo()
                // Invalid key bytes reach the caller as IllegalArgumentException, not as a false
                // result.
                throw IllegalArgumentException(e)
            } catch (e: IllegalArgumentException) {
                // Base64.decode throws IllegalArgumentException on malformed input; it is rethrown
                // unchanged after broadcastInfo.
                AppGlobals.objectHolder.broadcastInfo()
                throw e
            }

            // Kotlin's toByteArray encodes as UTF-8, so originalJson must match the signed text
            // exactly; a signature that is not valid Base64 throws here instead of returning
            // false.
            return Signature.getInstance("SHA1withRSA").apply {
                initVerify(key)
                update(originalJson.toByteArray())
            }.verify(Base64.decode(signature, 0)).also { isValid ->
                if (!isValid) AppGlobals.objectHolder.broadcastInfo()
            }
        } else return false
    }
}
