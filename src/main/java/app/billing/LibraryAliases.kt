// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.billing

typealias BillingResult = com.android.billingclient.api.BillingResult
typealias Purchase = com.android.billingclient.api.Purchase
typealias PurchasesUpdatedListener = com.android.billingclient.api.PurchasesUpdatedListener

/** The result receiver that completes a task when the review dialog's activity answers (ToolActionTask kind 5). */
typealias j0_2 = app.billing.ResultReceiverCallback
