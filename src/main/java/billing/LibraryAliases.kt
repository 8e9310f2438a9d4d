// The names under which the decompiled tree uses these library classes, joined to the real ones.
package billing

typealias BillingClient = com.android.billingclient.api.BillingClient
typealias BillingResult = com.android.billingclient.api.BillingResult
