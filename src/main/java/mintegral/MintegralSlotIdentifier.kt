/*
 * Pairs an ad unit id with a placement id in one value with generated equality.
 */
package mintegral

data class MintegralSlotIdentifier(
    val adUnitId: String,
    val placementId: String
)
