// The names under which the decompiled tree uses these library classes, joined to the real ones.
package t4

/** Play Billing's product details (the store's answer for one product). */
typealias j = com.android.billingclient.api.ProductDetails
