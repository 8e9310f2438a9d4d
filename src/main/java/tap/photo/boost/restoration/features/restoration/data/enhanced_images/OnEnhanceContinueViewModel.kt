/*
 * Holds an interstitial ad provider, a rewarded ad provider and a continue action as public
 * fields, and adds no logic of its own.
 */
package tap.photo.boost.restoration.features.restoration.data.enhanced_images

import ads.InterstitialAdProvider
import androidx.lifecycle.ViewModel
import enhance.ContinueAction
import rewardedads.RewardedAdProvider

class OnEnhanceContinueViewModel(
    val interstitialAdProvider: InterstitialAdProvider,
    val rewardedAdProvider: RewardedAdProvider,
    val continueAction: ContinueAction
) : ViewModel()
