/*
 * Screen state: the available packs, an optional balance, and whether an operation is in progress.
 */
package app.purchase.boost

data class PurchaseBoostUiState(
    val boostPacks: List<PurchaseBoostPackUiModel>,
    val balance: Int? = null,
    val isInProgress: Boolean,
)
