/*
 * Redeems a user code for premium. It logs the click, shows LOADING, asks the premium manager to
 * redeem, and logs the outcome with the UTM source, campaign and message. It then sets SUCCESS, or
 * falls back to REDEEM and shows a failure toast. It writes the view model's internal redeemState,
 * so it has to stay in the same module.
 */
package app.evmeza

import app.premium.PremiumSource

@Suppress("NOTHING_TO_INLINE")
class RedeemCodeAction constructor(
    private val viewModel: EvmeZaViewModel,
    private val code: String
) {

    suspend operator fun invoke() {
        viewModel.analytics.dispatchSimpleEvent("redeem_code_button_clicked")
        viewModel.redeemState.value = RedeemState.LOADING
        val status = viewModel.evmeZaRepository.redeemCode(
            userCode = code,
            premiumSource = PremiumSource.REDEEM_CODE
        )
        // A null status counts as failure, the same as an inactive one.
        val isAlreadyActive: Boolean = status != null && status.isActive
        val source = status?.customParameters?.utm?.source
        val campaign = status?.customParameters?.utm?.campaign
        val message = status?.message
        viewModel.analytics.dispatchEvent(
            eventName = "redeem_code_submitted",
            parameters = mapOf(
                "user_code" to code,
                "source" to (source ?: ""),
                "campaign_name" to (campaign ?: ""),
                "message" to (message ?: ""),
                "redeem_status" to if (isAlreadyActive) "success" else "failure"
            )
        )
        if (isAlreadyActive) viewModel.redeemState.value = RedeemState.SUCCESS
        else {
            viewModel.redeemState.value = RedeemState.REDEEM
            // string resource id of the failure message
            viewModel.toaster.show(2131952245)
        }
    }

}
