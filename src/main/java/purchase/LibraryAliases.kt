// The names under which the decompiled tree uses these library classes, joined to the real ones.
package purchase

typealias PurchaseState = com.android.billingclient.api.Purchase.PurchaseState
