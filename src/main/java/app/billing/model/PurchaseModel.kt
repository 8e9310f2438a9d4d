/*
 * Mirrors a store purchase's fields and checks that its original JSON was signed with the embedded
 * RSA key. verifySignature returns false unless purchaseState is 1 and both originalJson and
 * signature are non-empty. Only then does it parse the key and run a SHA1withRSA check over the
 * JSON bytes, logging each rejection. Key-parsing failures are thrown rather than returned as
 * false.
 */
package app.billing.model

import android.text.TextUtils
import android.util.Base64
import logging.LoggerHolder
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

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
    
    fun verifySignature(): Boolean {
        // Only purchases in the purchased state (1) are verified.
        return if (purchaseState == 1) {
            // This must be Base64 text of an X.509-encoded RSA key, because it is parsed with
            // X509EncodedKeySpec below.
            val BASE_64_ENCODED_PUBLIC_KEY =
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgrLrtvnUmB10+sYJ7oAad2rNuCeUgwH4UWIWXj4+GX5CO/qB9AELtnbUJplQsOMMP0MGnKe0ResY8Xk7bs8r928l4UuqrbfSr/lQqhLdc3OVgyOOJR83Z8whPpsDRDKJZto4GeorKJ1UcnlFtqxEau/YUjJ6B+lo4Sm/0jPH+eD/8uz6nXRoAqNvY/9V1Hj1EOWuPH0vOEcY46IU/DJ5ixy5atvNzJKp7xmq2TBqG4greK5KtEJIcQFoM9QT4U/m5ryZjl+Cnf4kMo49hNHzx7j6z/IpK3W9klqXx0n+2YmGYP5wylDh5IR1gW8hpHm93W7JszIe49EoXizlh7mK+QIDAQAB"

            val jon = originalJson
            // This array holds the signed JSON and the signature, not keys; the loop below checks
            // both.
            val publicKeys = arrayOf(jon, signature)
            // sign keeps the signature text because the local signature declared below shadows
            // this property.
            val sign = signature
            var result: Boolean
            var flag = true
            // Signed data and signature must both be present.
            for (dataArray in publicKeys) {
                // Null or zero-length input fails here; the first one logs and ends the loop.
                if (TextUtils.isEmpty(dataArray)) {
                    LoggerHolder.logger.log()
                    flag = false
                    break
                }
            }

            result = flag
            if (result) {
                // This shadows the array above and holds the parsed RSA key.
                val publicKeys =
                    try {
                        val decodedKey = Base64.decode(BASE_64_ENCODED_PUBLIC_KEY, 0)
                        val keyFactory = KeyFactory.getInstance("RSA")
                        val publicKey: PublicKey = keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
                        publicKey
                    } catch (e2: NoSuchAlgorithmException) {
                        throw RuntimeException(e2)
                    } catch (e2: InvalidKeySpecException) {
                        LoggerHolder.logger.log()
                        throw IllegalArgumentException(e2)
                    } catch (e2: IllegalArgumentException) {
                        LoggerHolder.logger.log()
                        throw e2
                    }
                val signature =
                    Signature.getInstance(
                        "SHA1withRSA",
                    )
                signature.initVerify(publicKeys)
                // Kotlin's toByteArray encodes the JSON as UTF-8, so these are the bytes that get
                // verified.
                signature.update(`originalJson`.toByteArray())
                if (signature.verify(Base64.decode(sign, 0))) {
                    true
                } else {
                    LoggerHolder.logger.log()
                    false
                }
            } else {
                false
            }
        } else {
            // Any purchaseState other than 1 returns false here without logging.
            false
        }
    }
}
