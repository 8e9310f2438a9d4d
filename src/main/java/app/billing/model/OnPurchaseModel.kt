/*
 * Bundles an m_2 billing result with a purchases list that may be null.
 */
package app.billing.model

import app.billing.m_2

data class OnPurchaseModel(
    val billingResult: m_2,
    val purchases: List<com.android.billingclient.api.Purchase>?
)
