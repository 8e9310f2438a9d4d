package app.billing.model

/**
 * Either identifier may be null independently of the other one.
 */
data class PurchaseAccountIdentifierModel(
    val obfuscatedProfileId: String?,
    val obfuscatedAccountId: String?
)
