package app.ads

import adplacement.AdPlacement
import premium2.PremiumStatus

/**
 * Whether an ad placement shows: ads are shown to users without premium only.
 */
class AdPlacementProvider(private val premiumStatus: PremiumStatus) {
    fun isPlacementEnabled(placement: AdPlacement): Boolean = !premiumStatus.isPremium()

    fun isFeatureEnabled(placement: AdPlacement): Boolean = isPlacementEnabled(placement)

    fun isEnabled(placement: AdPlacement): Boolean = isPlacementEnabled(placement)

    /** The name home and the export screen ask it by. */
    fun shouldShowAd(placement: AdPlacement): Boolean = isPlacementEnabled(placement)

    fun isAdEnabled(placement: AdPlacement): Boolean = isPlacementEnabled(placement)

    /** The name the AI video's save effect (SaveFlowCoroutine) asks it by: the rewarded ad before the save. */
    fun requiresAd(placement: AdPlacement): Boolean = isPlacementEnabled(placement)
}
