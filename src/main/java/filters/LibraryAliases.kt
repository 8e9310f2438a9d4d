// The names under which the decompiled tree uses these library classes, joined to the real ones.
package filters

typealias PurchaseState = com.android.billingclient.api.Purchase.PurchaseState
