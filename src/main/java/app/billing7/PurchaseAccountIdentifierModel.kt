/*
 * Holds a purchase's optional profile and account identifiers, each nullable.
 */
package app.billing7

data class PurchaseAccountIdentifierModel(
    val obfuscatedProfileId: String?,
    val obfuscatedAccountId: String?
)
