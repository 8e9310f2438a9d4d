/*
 * Recharge outcome: whether it happened, amount, and optional balance.
 */
package recharge

data class RechargeResult(
    val isRecharged: Boolean,
    val rechargedAmount: Int,
    val balance: Int?
)
