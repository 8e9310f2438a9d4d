/*
 * PurchaseViewModel extensions that each call billingPurchaseFlow.fetchTitle for one plan and
 * store the result in the matching price state. Observers of weeklyPriceState, monthlyPriceState
 * or yearlyPriceState see the new value only after the suspend call returns.
 */
package app.purchase.flow

internal suspend fun PurchaseViewModel.fetchWeeklyTitle() {
    weeklyPriceState.value =
        billingPurchaseFlow.fetchTitle(
            weeklyBasePlan,
            null,
            subscriptionProductId,
            weeklyProductId
        )
}

internal suspend fun PurchaseViewModel.fetchMonthlyTitle() {
    monthlyPriceState.value =
        billingPurchaseFlow.fetchTitle(
            monthlyBasePlan,
            null,
            subscriptionProductId,
            weeklyProductId
        )
}

internal suspend fun PurchaseViewModel.fetchYearlyTitle() {
    yearlyPriceState.value =
        billingPurchaseFlow.fetchTitle(
            yearlyProductId,
            null,
            subscriptionProductId,
            weeklyProductId
        )
}
