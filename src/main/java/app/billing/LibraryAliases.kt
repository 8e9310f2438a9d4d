// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.billing

typealias BillingResult = com.android.billingclient.api.BillingResult
typealias ProductDetailsResponseListener = com.android.billingclient.api.ProductDetailsResponseListener
typealias Purchase = com.android.billingclient.api.Purchase
typealias PurchasesResponseListener = com.android.billingclient.api.PurchasesResponseListener
typealias PurchasesUpdatedListener = com.android.billingclient.api.PurchasesUpdatedListener
