// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.billing

typealias BillingResult = com.android.billingclient.api.BillingResult
typealias Purchase = com.android.billingclient.api.Purchase
typealias PurchasesUpdatedListener = com.android.billingclient.api.PurchasesUpdatedListener
