// Library classes that the billing files use under these names, joined to the real ones.
package app.billing

typealias m_2 = com.android.billingclient.api.BillingResult
typealias e_2 = com.android.billingclient.api.BillingClient
